/*
 * Immutable path command that holds a target point; it passes 3 to the PathCommand constructor and
 * bases equality, hashing and text on x and y.
 */
package unnamed;

public final class MoveTo extends PathCommand {
    public final float x;
    public final float y;

    public MoveTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoveTo)) {
            return false;
        }
        MoveTo moveTo = (MoveTo) obj;
        // Float.compare treats NaN as equal to itself and separates 0.0f from -0.0f, unlike ==,
        // which keeps equals consistent with hashCode.
        return Float.compare(this.x, moveTo.x) == 0 && Float.compare(this.y, moveTo.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "MoveTo(x=" + this.x + ", y=" + this.y + ")";
    }
}
