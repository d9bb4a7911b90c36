// Stand-in for the cell states of kotlinx.coroutines.channels.BufferedChannelKt (the state half of a
// channel segment's cell); the segment size and the closed state are ChannelSymbols' own.
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class SlotStates {
    public static final int SEGMENT_SIZE = ChannelSymbols.SEGMENT_SIZE;
    // An element waits in the cell for its receiver.
    public static final Symbol BUFFERED = new Symbol("BUFFERED");
    // The waiting sender (buffered) or receiver (unbuffered) was cancelled.
    public static final Symbol CANCELLED_BUFFERED = new Symbol("CANCELLED_BUFFERED");
    public static final Symbol CANCELLED_UNBUFFERED = new Symbol("CANCELLED_UNBUFFERED");
    // A waiter in the cell is being resumed.
    public static final Symbol RESUMING = new Symbol("RESUMING");
    public static final Symbol PENDING = new Symbol("PENDING");
    // The receiver took the element.
    public static final Symbol DONE = new Symbol("DONE");
    // A receiver came before the sender that claimed the cell stored its element: the cell is given up.
    public static final Symbol FAILED = new Symbol("FAILED");
    public static final Symbol CLOSED = ChannelSymbols.CLOSED;

    private SlotStates() {
    }
}
