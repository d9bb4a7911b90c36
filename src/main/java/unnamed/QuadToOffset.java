package unnamed;

/**
 * A path command holding a quadratic segment's x and y offsets.
 */
public final class QuadToOffset extends PathCommand {
    public final float offsetX;
    public final float offsetY;

    public QuadToOffset(float f, float f2) {
        super(1);
        this.offsetX = f;
        this.offsetY = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadToOffset)) {
            return false;
        }
        QuadToOffset quadToOffset = (QuadToOffset) obj;
        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // Float.hashCode.
        if (Float.compare(this.offsetX, quadToOffset.offsetX) != 0) {
            return false;
        }
        if (Float.compare(this.offsetY, quadToOffset.offsetY) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Float.hashCode(this.offsetX) * 31;
        return Float.hashCode(this.offsetY) + i;
    }

    @Override
    public final String toString() {
        return "ReflectiveQuadTo(x=" + this.offsetX + ", y=" + this.offsetY + ")";
    }
}
