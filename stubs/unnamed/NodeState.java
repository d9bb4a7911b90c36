// Stand-in for Compose UI's NodeCoordinator as a modifier node sees it: its layout node, layer cache and owner.
package unnamed;

public class NodeState {
    public boolean isRecorded;
    public TreeNode layoutParams;
    public TreeNode owner;
    public ShapeSpec cachedShape;
    public boolean cachedClip;
}
