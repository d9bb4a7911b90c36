// Stand-in for Compose foundation's BackgroundNode (colour, shape and the last drawn size).
package unnamed;

public final class ShapeModifierNode extends ModifierNode {
    public long packedSize;
    public ShapeSpec shape;
    public long size;
}
