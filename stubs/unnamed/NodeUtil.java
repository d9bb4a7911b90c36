// Stand-in for Compose UI's DelegatableNode helpers (requireCoordinator, requireLayoutNode, requireLayoutDirection).
package unnamed;

public final class NodeUtil {
    private NodeUtil() {
    }

    public static NodeState requireNode(int kind, ModifierNode node) {
        // Ignores kind and can give null; Compose's requireCoordinator throws.
        return node.nodeState;
    }

    public static TreeNode layoutNodeOf(ModifierNode node) {
        return requireNode(0, node).layoutParams;
    }

    public static LayoutDirection layoutDirectionOf(TreeNode node) {
        return node.layoutDirection;
    }
}
