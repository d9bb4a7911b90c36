// Stand-in for a saveable range (start, end) that a Saver restores.
package unnamed;

public final class RangeState {
    public final int start;
    public final int end;

    public RangeState(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
