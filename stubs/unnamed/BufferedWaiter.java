// Stand-in for kotlinx.coroutines.channels' WaiterEB: a waiter stored in a cell while the buffer expands.
// ChannelSegment only tests for it.
package unnamed;

public final class BufferedWaiter {
}
