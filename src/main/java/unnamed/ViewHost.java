package unnamed;

/**
 * A node carrying a BinaryFunction in workspace.
 */
public final class ViewHost extends NodeBase implements NodeCapability {

    public BinaryFunction workspace;
}
