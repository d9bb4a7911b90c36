// Stand-in for the symbols of kotlinx.coroutines.channels.BufferedChannelKt that a receiver sees:
// the cell count of a segment, the iterator's "nothing held" and "closed" markers, and the results of
// trying to receive from a cell.
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class ChannelSymbols {
    public static final int SEGMENT_SIZE = 32;
    public static final Symbol NO_RECEIVE_RESULT = new Symbol("NO_RECEIVE_RESULT");
    public static final Symbol CLOSED = new Symbol("CLOSED");
    public static final Symbol SUSPEND = new Symbol("SUSPEND");
    public static final Symbol SUSPEND_NO_WAITER = new Symbol("SUSPEND_NO_WAITER");
    public static final Symbol FAILED = new Symbol("FAILED");

    private ChannelSymbols() {
    }
}
