/*
 * Exposes a window of positions around a starting value as observable state.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.ranges.IntRange;

public final class ScrollRangeState implements State {
    public final ParcelableMutableState rangeState;
    public int initialValue;

    public ScrollRangeState(int i) {
        // Rounds down to a multiple of 30, then spans from 100 below to 130 above, with the lower
        // end kept at 0 or more; e.g. 95 gives 90 and the range 0..220.
        int rounded = (i / 30) * 30;
        int i2 = rounded - 100;
        if (i2 < 0) {
            i2 = 0;
        }
        this.rangeState = new ParcelableMutableState(new IntRange(i2, rounded + 130), PolicySet.primaryPolicy);
        this.initialValue = i;
    }

    @Override
    public final Object getValue() {
        return (IntRange) this.rangeState.getValue();
    }
}
