package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A node carrying a Function2 in workspace.
 */
public final class ViewHost extends ModifierNode implements NodeCapability {

    public Function2 workspace;
}
