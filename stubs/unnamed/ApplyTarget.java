// Stand-in for kotlinx.coroutines.internal.Segment: a numbered node in the linked list of cell arrays
// a channel uses. It counts its cleaned cells and leaves the list once all are cleaned and nothing points at it.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.CoroutineContext;

public abstract class ApplyTarget {
    private static final int CLEANED = 1 << 16;

    public final long id;
    public volatile ApplyTarget prev;
    public volatile ApplyTarget next;
    // Cleaned cells in the high bits, pointers to this segment in the low 16 bits.
    private final AtomicInteger cleanedAndPointers;

    public ApplyTarget(long id, ApplyTarget prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.cleanedAndPointers = new AtomicInteger(pointers);
    }

    public abstract int segmentSize();

    // Called when the waiter in cell `index` is cancelled.
    public abstract void drainSlot(int index, CoroutineContext context);

    public final void onSlotCleaned() {
        if (cleanedAndPointers.addAndGet(CLEANED) == segmentSize() * CLEANED) {
            remove();
        }
    }

    public final void cleanPrevious() {
        this.prev = null;
    }

    private void remove() {
        ApplyTarget next = this.next;
        // The tail stays, so the list can still grow from it.
        if (next == null) {
            return;
        }
        ApplyTarget prev = this.prev;
        next.prev = prev;
        if (prev != null) {
            prev.next = next;
        }
    }
}
