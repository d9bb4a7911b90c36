// Stand-in for Compose foundation's IntervalList.Interval: the index of its first item and what it declared.
package unnamed;

public final class Interval {
    public final int startIndex;
    public final IntervalItem value;

    public Interval(int startIndex, IntervalItem value) {
        this.startIndex = startIndex;
        this.value = value;
    }
}
