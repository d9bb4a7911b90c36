/*
 * Holds one fixed-size segment of channel slots, with each slot's element and state kept in the
 * single atomic array. drainSlot cancels one slot by looping until a compare-and-set moves the
 * slot's waiter to a cancelled state, or until it finds the slot already cancelled or finished.
 * When an unbuffered slot is cancelled, finishSlot reports the slot's channel-wide index to the
 * owning ChannelCore before onSlotCleaned runs.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

public final class ChannelSegment extends ApplyTarget {

    public final ChannelCore owner;
    // Two entries per slot: the value at index * 2, the state at index * 2 + 1.
    public final AtomicReferenceArray slots;


    public ChannelSegment(long id, ChannelSegment prev, ChannelCore owner, int pointers) {
        super(id, prev, pointers);
        this.owner = owner;

        this.slots = new AtomicReferenceArray(SlotStates.SEGMENT_SIZE * 2);
    }


    @Override
    public final int segmentSize() {
        return SlotStates.SEGMENT_SIZE;
    }


    /**
     * An index at or above SEGMENT_SIZE marks the buffered case and is shifted back into range
     * before it is used.
     */
    @Override
    public final void drainSlot(int index, CoroutineContext context) {
        int size = SlotStates.SEGMENT_SIZE;
        boolean isBuffered = index >= size;

        if (isBuffered) {
            index -= size;
        }



        int valueIndex = index * 2;
        Object bufferedValue = slots.get(valueIndex);

        while (true) {
            // The state is read again on each pass, so a failed compare-and-set is retried against
            // the newer state.
            Object currentState = getState(index);
            if (!(currentState instanceof Waiter) && !(currentState instanceof BufferedWaiter)) {
                if (currentState == SlotStates.CANCELLED_BUFFERED || currentState == SlotStates.CANCELLED_UNBUFFERED) {

                    setValue(index, null);
                    if (isBuffered) {

                        owner.getClass();
                    }
                    return;
                } else if (currentState == SlotStates.RESUMING || currentState == SlotStates.PENDING) {
                    // RESUMING and PENDING are passing states, so the loop spins until another
                    // thread settles the slot.
                    continue;
                } else if (currentState == SlotStates.DONE || currentState == SlotStates.FAILED || currentState == SlotStates.CLOSED) {

                    return;
                } else {
                    ObjectChecks.fail(currentState, "unexpected state: ");
                    return;
                }
            }

            // Only a slot still holding a waiter is moved to a cancelled state; the element is
            // cleared only after this compare-and-set succeeds.
            Object newState = isBuffered ? SlotStates.CANCELLED_BUFFERED : SlotStates.CANCELLED_UNBUFFERED;
            if (compareAndSetState(index, currentState, newState)) {




                setValue(index, null);
                // Only unbuffered slots release their position in the owner.
                finishSlot(index, !isBuffered);
                if (isBuffered) {
                    owner.getClass();
                }
                return;
            }
        }
    }



    /**
     * Returns false only once the stored state differs from expect; a failed compare-and-set while
     * the state still equals expect is retried.
     */
    public final boolean compareAndSetState(int index, Object expect, Object update) {
        int stateIndex = index * 2 + 1;
        while (true) {
            AtomicReferenceArray currentArray = this.slots;
            if (currentArray.compareAndSet(stateIndex, expect, update)) {
                return true;
            }
            if (currentArray.get(stateIndex) != expect) {
                return false;
            }
        }
    }

    public final Object getState(int index) {
        return slots.get((index * 2) + 1);
    }

    public final void finishSlot(int index, boolean release) {
        if (release) {
            ChannelCore owner = this.owner;
            owner.getClass();

            long size = SlotStates.SEGMENT_SIZE;
            // The channel-wide position is id × SEGMENT_SIZE + index, so with a size of S, slot 5
            // of segment 3 is 3S + 5.
            long absoluteIndex = (id * size) + index;
            owner.releaseSlot(absoluteIndex);
        }
        onSlotCleaned();
    }

    public final void setValue(int index, Object value) {
        slots.set(index * 2, value);
    }

    public final void setState(int index, Object state) {
        slots.set((index * 2) + 1, state);
    }
}
