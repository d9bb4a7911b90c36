// Stand-in for Compose UI's AccessibilityIterators.AbstractTextSegmentIterator.
package unnamed;

public abstract class TextSegmentIterator {
    public String text;
    private final int[] segment = new int[2];

    public final String getText() {
        return this.text;
    }

    public abstract int[] getFollowingRange(int current);

    public abstract int[] getPrecedingRange(int current);

    /** The reused [start, end] pair, or null for a negative or empty range. */
    public final int[] getRange(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        this.segment[0] = start;
        this.segment[1] = end;
        return this.segment;
    }
}
