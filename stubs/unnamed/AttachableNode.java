// Stand-in for the "is attached" capability shared by Compose UI's Modifier.Node, LayoutNode and NodeCoordinator.
package unnamed;

public interface AttachableNode {
    boolean isAttached();
}
