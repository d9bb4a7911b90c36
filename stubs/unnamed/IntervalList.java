// Stand-in for Compose foundation's IntervalList: get(index) gives the interval that holds the item at index.
package unnamed;

public interface IntervalList {
    Interval get(int index);
}
