// Stand-in for kotlinx.coroutines.channels.BufferedChannel (an unlimited channel), the receive side
// that ChannelIterator and ChannelSegment use. Cells are numbered by the senders and receivers
// counters and live in a linked list of ChannelSegment segments; a sent element waits in its cell
// with the state SlotStates.BUFFERED.
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;

public class ChannelCore {
    public static final AtomicReferenceFieldUpdater RECEIVE_SEGMENT =
            AtomicReferenceFieldUpdater.newUpdater(ChannelCore.class, ChannelSegment.class, "receiveSegment");
    public static final AtomicLongFieldUpdater RECEIVERS = AtomicLongFieldUpdater.newUpdater(ChannelCore.class, "receivers");

    public volatile long senders;
    public volatile long receivers;
    public volatile ChannelSegment receiveSegment;
    public volatile boolean closed;
    public volatile Throwable closeCause;

    public ChannelCore() {
        // The receive pointer holds the first segment.
        this.receiveSegment = new ChannelSegment(0, null, this, 1);
    }

    public boolean isClosedForReceive() {
        return this.closed && this.receivers >= this.senders;
    }

    public Throwable getCloseCause() {
        return this.closeCause;
    }

    public Throwable getReceiveFailure() {
        Throwable cause = this.closeCause;
        return cause != null ? cause : new ClosedReceiveChannelException("Channel was closed");
    }

    public long getSendersCount() {
        return this.senders;
    }

    /**
     * The segment with number `id`, found from `start` and created if missing; the receive pointer
     * moves forward to it. If that segment was removed, the receivers counter skips its cells and
     * null is returned.
     */
    public ChannelSegment findReceiveSegment(long id, ChannelSegment start) {
        ChannelSegment segment = start;
        while (segment.id < id) {
            synchronized (this) {
                if (segment.next == null) {
                    segment.next = new ChannelSegment(segment.id + 1, segment, this, 0);
                }
            }
            segment = (ChannelSegment) segment.next;
        }
        while (true) {
            ChannelSegment current = this.receiveSegment;
            if (current.id >= segment.id || RECEIVE_SEGMENT.compareAndSet(this, current, segment)) {
                break;
            }
        }
        if (segment.id > id) {
            long first = segment.id * ChannelSymbols.SEGMENT_SIZE;
            while (true) {
                long r = this.receivers;
                if (r >= first || RECEIVERS.compareAndSet(this, r, first)) {
                    break;
                }
            }
            return null;
        }
        return segment;
    }

    /**
     * Receives from cell `index` of `segment` (cell number `r`): the element if one waits there,
     * SUSPEND once `waiter` is stored in the empty cell, SUSPEND_NO_WAITER if the cell is empty and no
     * waiter is given, FAILED if the cell can give nothing (closed, cancelled or given up).
     */
    public Object tryReceiveCell(ChannelSegment segment, int index, long r, Object waiter) {
        while (true) {
            Object state = segment.getState(index);
            if (state == null) {
                if (r < this.senders) {
                    // Its sender has not stored the element yet: the cell is given up.
                    if (segment.compareAndSetState(index, null, SlotStates.FAILED)) {
                        return ChannelSymbols.FAILED;
                    }
                } else if (this.closed) {
                    if (segment.compareAndSetState(index, null, SlotStates.CLOSED)) {
                        return ChannelSymbols.FAILED;
                    }
                } else if (waiter == null) {
                    return ChannelSymbols.SUSPEND_NO_WAITER;
                } else if (segment.compareAndSetState(index, null, waiter)) {
                    return ChannelSymbols.SUSPEND;
                }
            } else if (state == SlotStates.BUFFERED) {
                if (segment.compareAndSetState(index, state, SlotStates.DONE)) {
                    Object element = segment.slots.get(index * 2);
                    segment.setValue(index, null);
                    return element;
                }
            } else {
                return ChannelSymbols.FAILED;
            }
        }
    }

    // An unlimited channel never expands a buffer, so no expansion is waited for.
    public void releaseSlot(long globalIndex) {
    }
}
