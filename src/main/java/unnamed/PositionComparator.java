/*
 * Orders (position, text) pairs ascending by position alone; compare ignores the text and the
 * stored kind byte.
 */
package unnamed;

import java.util.Comparator;

/** Kind 7 (loadDetails): orders (position, text) pairs by position. */
public final class PositionComparator implements Comparator<kotlin.Pair<Integer, String>> {
    public final byte kind;

    public PositionComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(kotlin.Pair<Integer, String> a, kotlin.Pair<Integer, String> b) {
        // Integer.compare avoids subtraction overflow.
        return Integer.compare(a.getFirst(), b.getFirst());
    }
}
