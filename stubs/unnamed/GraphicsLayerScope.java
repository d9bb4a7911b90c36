// Stand-in for Compose UI's ReusableGraphicsLayerScope (the part the layer block sets and the draw reads).
package unnamed;

public final class GraphicsLayerScope {
    public Density density;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public ShapeSpec shape;
    public boolean clip;

    public void reset() {
        this.shape = null;
        this.clip = false;
        this.density = null;
        this.layoutDirection = LayoutDirection.Ltr;
    }
}
