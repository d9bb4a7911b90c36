// Stand-in for Compose UI's Modifier.Node: attached while it has a coordinator (nodeState).
package unnamed;

public abstract class ModifierNode implements AttachableNode {
    public NodeState nodeState;

    @Override
    public boolean isAttached() {
        return this.nodeState != null;
    }
}
