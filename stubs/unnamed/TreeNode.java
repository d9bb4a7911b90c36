// Stand-in for Compose UI's LayoutNode (remeasure/relayout requests, layer invalidation); also the
// AnimationVector type that TimedSpec values pass around.
package unnamed;

public class TreeNode implements AttachableNode {
    public boolean pendingUpdate;
    public boolean attached;
    public boolean measurePending;
    public boolean layoutPending;
    public boolean layersInvalid;
    public Density density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    /** AnimationVector role (K, for NodeTree): the vector's components. */
    public float[] vector = new float[0];

    public float get(int index) {
        return this.vector[index];
    }

    public void set(int index, float value) {
        this.vector[index] = value;
    }

    public int getSize() {
        return this.vector.length;
    }

    /** A zero vector of the same size. */
    public TreeNode newVector() {
        TreeNode node = new TreeNode();
        node.vector = new float[this.vector.length];
        return node;
    }

    @Override
    public boolean isAttached() {
        return this.attached;
    }

    public void requestRemeasure(boolean forceRequest) {
        this.measurePending = true;
    }

    public void requestRelayout(boolean forceRequest) {
        this.layoutPending = true;
    }

    /** requestRemeasure with Kotlin default arguments: a set mask bit 0 means forceRequest = false. */
    public static void remeasureDefault(TreeNode node, boolean forceRequest, int mask) {
        node.requestRemeasure((mask & 1) == 0 && forceRequest);
    }

    public static void relayoutDefault(TreeNode node, boolean forceRequest, int mask) {
        node.requestRelayout((mask & 1) == 0 && forceRequest);
    }

    public void invalidateLayers() {
        this.layersInvalid = true;
    }

    /** A changed shape needs a new layout. */
    public void invalidate() {
        requestRelayout(false);
    }

    /** Rethrows the error; callers treat it as never returning. */
    public void reportError(Throwable error) {
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        throw new IllegalStateException(error);
    }
}
