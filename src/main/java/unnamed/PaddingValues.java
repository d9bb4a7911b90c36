/*
 * A modifier element holding four float edges and a direction flag. create copies them into a new
 * PaddingNode, and update copies them into an existing one. equals compares the edges with
 * DpMath.same, and hashCode folds all five values together.
 */
package unnamed;

final class PaddingValues extends ModifierNodeElement {
    public final float bottom;
    public final float left;
    public final boolean ltr;
    public final float right;
    public final float top;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingValues)) {
            return false;
        }
        PaddingValues paddingValues = (PaddingValues) obj;
        // The edges are compared through DpMath.same rather than ==, and the ltr flag must match
        // as well.
        if (DpMath.same(this.top, paddingValues.top) && DpMath.same(this.left, paddingValues.left) && DpMath.same(this.bottom, paddingValues.bottom) && DpMath.same(this.right, paddingValues.right) && this.ltr == paddingValues.ltr) {
            return true;
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        PaddingNode node = new PaddingNode();
        node.top = this.top;
        node.left = this.left;
        node.bottom = this.bottom;
        node.right = this.right;
        node.ltr = this.ltr;
        return node;
    }

    @Override
    public final void update(ModifierNode nodeBase) {
        PaddingNode node = (PaddingNode) nodeBase;
        node.top = this.top;
        node.left = this.left;
        node.bottom = this.bottom;
        node.right = this.right;
        node.ltr = this.ltr;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.ltr) + StringFormat.mixHash(this.right, StringFormat.mixHash(this.bottom, StringFormat.mixHash(this.left, Float.hashCode(this.top) * 31, 31), 31), 31);
    }

    public PaddingValues(float f, float f2, float f3, float f4, boolean z) {
        this.top = f;
        this.left = f2;
        this.bottom = f3;
        this.right = f4;
        this.ltr = z;
    }

    /**
     * Bits 1, 2, 4 and 8 of the mask replace top, left, bottom and right with NaN, and ltr is
     * always true. For example, a mask of 5 makes top and bottom NaN.
     */
    public PaddingValues(float f, float f2, float f3, float f4, int i) {
        this((i & 1) != 0 ? Float.NaN : f, (i & 2) != 0 ? Float.NaN : f2, (i & 4) != 0 ? Float.NaN : f3, (i & 8) != 0 ? Float.NaN : f4, true);
    }
}
