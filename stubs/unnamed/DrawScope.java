// Stand-in for Compose UI's DrawScope / ContentDrawScope: its draw context, and drawing a shape's outline.
package unnamed;

public interface DrawScope {
    DrawState drawContext();

    void drawOutline(ShapeSpec shape);
}
