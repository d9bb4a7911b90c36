// Stand-in for Compose foundation's LazyLayoutIntervalContent: the intervals of items a lazy list declared.
package unnamed;

public final class IntervalContent {
    public final IntervalList intervals;

    public IntervalContent(IntervalList intervals) {
        this.intervals = intervals;
    }
}
