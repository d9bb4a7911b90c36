// Stand-in for the offset shapes of ActionDispatch case 23 (styles 2 and 3): offset (dp), style and variant.
package unnamed;

public final class OffsetShape implements ShapeSpec {
    public final float offset;
    public final int style;
    public final byte variant;

    public OffsetShape(float offset, int style, byte variant) {
        this.offset = offset;
        this.style = style;
        this.variant = variant;
    }
}
