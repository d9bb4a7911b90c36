/*
 * Delays a TimedSpec by a fixed offset. Before the offset, the start value and start velocity are
 * returned unchanged. From the offset on, the delegate is asked at the time minus the offset, and
 * each reported duration is the delegate's duration plus the offset.
 */
package unnamed;

public final class TimeOffsetWrapper implements TimedSpec {
    public final TimedSpec delegate;
    public final long offset;


    public TimeOffsetWrapper(TimedSpec delegate, long offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final boolean isInfinite() {
        return this.delegate.isInfinite();
    }

    @Override
    public final long durationNanos(TreeNode initialValue, TreeNode targetValue, TreeNode initialVelocity) {
        // With an offset of 100 and a delegate duration of 400, the result is 500.
        return this.delegate.durationNanos(initialValue, targetValue, initialVelocity) + this.offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TimeOffsetWrapper)) {
            return false;
        }
        TimeOffsetWrapper otherOffset = (TimeOffsetWrapper) other;
        return otherOffset.offset == this.offset && ObjectChecks.equal(otherOffset.delegate, this.delegate);
    }

    @Override
    public final TreeNode velocityAt(long timestamp, TreeNode initialValue, TreeNode targetValue, TreeNode initialVelocity) {
        long currentOffset = this.offset;
        // Before the offset has elapsed, the velocity passed in as initialVelocity is returned unchanged.
        if (timestamp < currentOffset) {
            return initialVelocity;
        }


        // With an offset of 100, a timestamp of 250 asks the delegate at 150.
        return this.delegate.velocityAt(timestamp - currentOffset, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final TreeNode valueAt(long newTime, TreeNode initialValue, TreeNode targetValue, TreeNode initialVelocity) {
        long offset = this.offset;
        if (newTime < offset) {
            // Before the offset has elapsed, the start value is returned unchanged.
            return initialValue;
        }
        return this.delegate.valueAt(newTime - offset, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal wrappers hash alike.
        return Long.hashCode(this.offset) + (this.delegate.hashCode() * 31);
    }

}
