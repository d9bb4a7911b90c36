// Stand-in for Compose animation's ChangeSize (size transform and its alignment).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SizeChange {
    public final BoxAlignment alignment;
    public final Function1 sizeTransform;

    public SizeChange(BoxAlignment alignment, Function1 sizeTransform) {
        this.alignment = alignment;
        this.sizeTransform = sizeTransform;
    }
}
