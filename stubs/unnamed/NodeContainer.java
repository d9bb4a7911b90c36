// Stand-in for Compose animation's VectorizedDurationBasedAnimationSpec (getKind = delayMillis, getSize = durationMillis; lookup = getValueFromNanos, findNode = getVelocityFromNanos; TreeNode in its AnimationVector role).
package unnamed;

public interface NodeContainer {
    int getKind();

    int getSize();

    TreeNode lookup(long playTimeNanos, TreeNode initialValue, TreeNode targetValue, TreeNode initialVelocity);

    TreeNode findNode(long playTimeNanos, TreeNode initialValue, TreeNode targetValue, TreeNode initialVelocity);
}
