/*
 * A path command holding one point (x, y), with value equality: two commands are equal only when
 * both coordinates compare equal.
 */
package unnamed;

public final class ReflectiveQuadTo extends PathCommand {
    public final float x;
    public final float y;

    public ReflectiveQuadTo(float x, float y) {
        super(1);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveQuadTo)) {
            return false;
        }
        ReflectiveQuadTo quadToOffset = (ReflectiveQuadTo) obj;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.x, quadToOffset.x) != 0) {
            return false;
        }
        if (Float.compare(this.y, quadToOffset.y) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 31*hash(x)+hash(y), so swapped points such as (1,2) and (2,1) usually hash
        // differently.
        int i = Float.hashCode(this.x) * 31;
        return Float.hashCode(this.y) + i;
    }

    @Override
    public final String toString() {
        return "ReflectiveQuadTo(x=" + this.x + ", y=" + this.y + ")";
    }
}
