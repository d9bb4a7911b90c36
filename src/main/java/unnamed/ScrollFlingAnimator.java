/*
 * Works out how far a fling travels: the velocity is turned into scaled units, the decay engine
 * computes a delta from them, and the delta is turned back into the result.
 */
package unnamed;

public final class ScrollFlingAnimator implements FlingAnimation {
    public final ScrollState state;
    public final DecayEngine decayEngine;

    public ScrollFlingAnimator(ScrollState scrollState, DecayEngine decayEngine) {
        this.state = scrollState;
        this.decayEngine = decayEngine;
    }

    @Override
    public final float flingDistance(float velocity) {
        // A zero velocity is always computed; a non-zero one only while the scroll state is
        // active, and otherwise the fling is reported as cancelled by throwing.
        if (velocity == 0.0f || ((Boolean) state.isActive.get()).booleanValue()) {
            ScrollState scrollState = state;
            DecayEngine decayEngine = this.decayEngine;
            long scaled = scrollState.toScaled(scrollState.toUnits(velocity));
            long computeDelta = decayEngine.computeDelta(2, scaled);
            return scrollState.fromRaw(scrollState.toRaw(computeDelta));
        }
        throw new FlingCancelledException("The fling animation was cancelled", (byte) 0);
    }
}
