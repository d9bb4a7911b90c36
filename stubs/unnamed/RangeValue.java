// Stand-in for a half-open range (start inclusive, end exclusive).
package unnamed;

public final class RangeValue {
    public final int start;
    public final int end;

    public RangeValue(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
