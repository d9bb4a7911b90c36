// Stand-in for the restored border/indicator settings of ActionDispatch case 23.
package unnamed;

public final class BorderSpec {
    public final int first;
    public final float size;
    public final int mode;
    public final ShapeSpec shape;

    public BorderSpec(int first, float size, int mode, ShapeSpec shape) {
        this.first = first;
        this.size = size;
        this.mode = mode;
        this.shape = shape;
    }
}
