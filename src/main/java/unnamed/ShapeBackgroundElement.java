/*
 * Modifier element for a shaped background, described by a packed size value and a shape. Two
 * elements are equal only when both match, and the node it creates or updates carries the same two
 * values.
 */
package unnamed;

final class ShapeBackgroundElement extends ModifierNodeElement {
    public final ShapeSpec shape;
    public final long packedSize;

    public ShapeBackgroundElement(long packedSize, ShapeSpec shape) {
        this.packedSize = packedSize;
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object other) {
        ShapeBackgroundElement otherElement = other instanceof ShapeBackgroundElement ? (ShapeBackgroundElement) other : null;
        if (otherElement == null) {
            return false;
        }
        if (PackedLongs.equal(this.packedSize, otherElement.packedSize)) {
            return ObjectChecks.equal(this.shape, otherElement.shape);
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        ShapeModifierNode node = new ShapeModifierNode();
        node.packedSize = this.packedSize;
        node.shape = this.shape;
        // two packed NaN floats: the size is not known yet
        node.size = 9205357640488583168L;
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        ShapeModifierNode shapeNode = (ShapeModifierNode) node;
        shapeNode.packedSize = this.packedSize;
        // Only a changed shape invalidates the layout node; the draw is invalidated on every
        // update, so a new packed value alone reaches the screen through the redraw.
        if (!ObjectChecks.equal(shapeNode.shape, this.shape)) {
            shapeNode.shape = this.shape;
            NodeUtil.layoutNodeOf(shapeNode).invalidate();
        }
        Hex.invalidateDraw(shapeNode);
    }

    @Override
    public final int hashCode() {
        // Mixes the packed value, a constant 1.0f and the shape, using the multipliers 961 and 31
        // so that the parts combine in a fixed order.
        return this.shape.hashCode() + StringFormat.mixHash(1.0f, Long.hashCode(this.packedSize) * 961, 31);
    }
}
