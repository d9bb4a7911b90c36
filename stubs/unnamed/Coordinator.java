// Stand-in for Compose UI's NodeCoordinator: its layout node, its layer and updating the layer.
package unnamed;

public abstract class Coordinator implements AttachableNode {
    public TreeNode layoutNode;
    public LayerHandle layer;

    public abstract void updateLayer(boolean invokeOnLayoutChange);
}
