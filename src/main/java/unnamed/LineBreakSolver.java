/*
 * Classifies each index whose kinds entry has type 1 against four shared thresholds (start, end,
 * limit, bound) and writes one of three SharedConstants motion values into breaks at that index.
 * An index at or past both limit and bound gets ExitToRight and is folded into leftMin. An index
 * at or before both start and end gets ExitToLeft and is folded into rightMax. Mixed cases are
 * split further. The boolean and int holders are shared mutable objects, so their values build up
 * across every invocation that uses the same holders.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class LineBreakSolver implements Function2 {
    public final IntHolder bound;
    public final IntHolder end;
    public final BooleanHolder leftSeen;
    public final IntHolder leftMin;
    public final ArrayList breaks;
    public final SegmentInfo[] kinds;
    public final IntHolder limit;
    public final BooleanHolder rightSeen;
    public final IntHolder rightMax;
    public final IntHolder start;

    public LineBreakSolver(IntHolder start, IntHolder end, IntHolder limit, IntHolder bound, SegmentInfo[] kinds, ArrayList breaks, BooleanHolder leftSeen, IntHolder leftMin, BooleanHolder rightSeen, IntHolder rightMax) {
        this.start = start;
        this.end = end;
        this.limit = limit;
        this.bound = bound;
        this.kinds = kinds;
        this.breaks = breaks;
        this.leftSeen = leftSeen;
        this.leftMin = leftMin;
        this.rightSeen = rightSeen;
        this.rightMax = rightMax;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = (Integer) obj;
        // The item is cast to LayoutItem but not used further.
        LayoutItem item = (LayoutItem) obj2;
        MotionSpec action = SharedConstants.ExitToLeft;
        MotionSpec rightAction = SharedConstants.ExitToRight;
        // The comparisons are strict: an index equal to start or end does not count as after it,
        // and an index equal to limit or bound does not count as before it.
        boolean afterStart = this.start.value < index;
        boolean afterEnd = this.end.value < index;
        boolean beforeLimit = this.limit.value > index;
        boolean beforeBound = this.bound.value > index;
        // Entries of any other type leave both breaks and the holders untouched.
        if (this.kinds[index].type == 1) {
            BooleanHolder leftSeen = this.leftSeen;
            IntHolder leftMin = this.leftMin;
            if (!beforeLimit && !beforeBound) {
                leftSeen.value = true;
                leftMin.value = Math.min(leftMin.value, index);
                action = rightAction;
            } else {
                BooleanHolder rightSeen = this.rightSeen;
                IntHolder rightMax = this.rightMax;
                if (!afterStart && !afterEnd) {
                    rightSeen.value = true;
                    rightMax.value = Math.max(rightMax.value, index);
                } else if (beforeLimit) {
                    if (!afterStart) {
                        rightSeen.value = true;
                        rightMax.value = Math.max(rightMax.value, index);
                    } else {
                        action = SharedConstants.ExitWithShrink;
                    }
                } else {
                    // This branch is reached when the index is before bound, not before limit, and
                    // after start or end; it is treated like the far side and gets ExitToRight.
                    leftSeen.value = true;
                    leftMin.value = Math.min(leftMin.value, index);
                    action = rightAction;
                }
            }
            // set needs breaks to already hold an element at index, otherwise it throws
            // IndexOutOfBoundsException.
            this.breaks.set(index, action);
        }
        return Unit.INSTANCE;
    }
}
