// Stand-in for Compose animation's VectorizedAnimationSpec (values and velocities in nanoseconds).
package unnamed;

public interface TimedSpec {
    boolean isInfinite();

    long durationNanos(TreeNode initialValue, TreeNode targetValue, TreeNode initialVelocity);

    TreeNode valueAt(long playTimeNanos, TreeNode initialValue, TreeNode targetValue, TreeNode initialVelocity);

    TreeNode velocityAt(long playTimeNanos, TreeNode initialValue, TreeNode targetValue, TreeNode initialVelocity);
}
