// Stand-in for Compose animation's FloatTweenSpec with no delay (one float eased from start to end over durationMillis).
package unnamed;

public final class NodeTreeBuilder {
    public final int durationMillis;
    public final NodeSource easing;

    public NodeTreeBuilder(int durationMillis, NodeSource easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }

    public float valueAt(long playTimeNanos, float start, float end, float startVelocity) {
        long clamped = Math.max(0L, Math.min(playTimeNanos / 1_000_000L, this.durationMillis));
        float fraction = this.easing.transform(this.durationMillis == 0 ? 1f : clamped / (float) this.durationMillis);
        return start * (1 - fraction) + end * fraction;
    }

    /** The change over the last millisecond, per second; the start velocity at time 0. */
    public float velocityAt(long playTimeNanos, float start, float end, float startVelocity) {
        long clamped = Math.max(0L, Math.min(playTimeNanos / 1_000_000L, this.durationMillis));
        if (clamped == 0L) {
            return startVelocity;
        }
        float before = valueAt((clamped - 1) * 1_000_000L, start, end, startVelocity);
        float now = valueAt(clamped * 1_000_000L, start, end, startVelocity);
        return (now - before) * 1000f;
    }
}
