// Stand-in for Compose animation's VectorizedFloatAnimationSpec: runs one float animation per dimension of the vectors (TreeNode in its AnimationVector role).
package unnamed;

public final class NodeTree {
    public final NodeTreeBuilder anim;

    public NodeTree(NodeTreeBuilder anim) {
        this.anim = anim;
    }

    public TreeNode lookup(long playTimeNanos, TreeNode initialValue, TreeNode targetValue, TreeNode initialVelocity) {
        // Makes a new vector on each call; Compose's spec reuses one cached vector across calls.
        TreeNode value = initialValue.newVector();
        for (int i = 0; i < value.getSize(); i++) {
            value.set(i, this.anim.valueAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return value;
    }

    public TreeNode findNode(long playTimeNanos, TreeNode initialValue, TreeNode targetValue, TreeNode initialVelocity) {
        TreeNode velocity = initialVelocity.newVector();
        for (int i = 0; i < velocity.getSize(); i++) {
            velocity.set(i, this.anim.velocityAt(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return velocity;
    }
}
