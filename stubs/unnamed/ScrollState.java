// Stand-in for Compose foundation's ScrollingLogic: whether it is active, and its Float/Offset conversions
// along its orientation, reversed when the direction is reversed.
package unnamed;

import java.util.function.Supplier;

public class ScrollState {
    public final Supplier isActive;
    public final boolean horizontal;
    public final boolean reverseDirection;

    public ScrollState(Supplier isActive, boolean horizontal, boolean reverseDirection) {
        this.isActive = isActive;
        this.horizontal = horizontal;
        this.reverseDirection = reverseDirection;
    }

    /** Float to a packed Offset along the orientation. */
    public long toUnits(float value) {
        long bits = Float.floatToRawIntBits(value) & 0xffffffffL;
        return this.horizontal ? bits << 32 : bits;
    }

    public long toScaled(long offset) {
        return reverseIfNeeded(offset);
    }

    public long toRaw(long offset) {
        return reverseIfNeeded(offset);
    }

    /** A packed Offset to its Float along the orientation. */
    public float fromRaw(long offset) {
        return Float.intBitsToFloat((int) (this.horizontal ? offset >> 32 : offset));
    }

    private long reverseIfNeeded(long offset) {
        if (!this.reverseDirection) {
            return offset;
        }
        long x = Float.floatToRawIntBits(-Float.intBitsToFloat((int) (offset >> 32))) & 0xffffffffL;
        long y = Float.floatToRawIntBits(-Float.intBitsToFloat((int) offset)) & 0xffffffffL;
        return (x << 32) | y;
    }
}
