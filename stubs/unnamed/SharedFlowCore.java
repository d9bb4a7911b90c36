// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl's collector bookkeeping: the buffer's head index and
// size, the smallest index a collector still needs, and the collectors' slots. No emitter waits in this
// stand-in, so releasing a slot resumes none.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;

public class SharedFlowCore implements SlotOwner {
    private static final Continuation[] NO_RESUMES = new Continuation[0];

    public long headIndex;
    public int bufferSize;
    public long minCollectorIndex;
    public final List<TryUpdateNode> slots = new ArrayList<>();

    /**
     * The collector that was at `oldIndex` has left. If it held the minimum, the smallest index still
     * needed is found again among the other collectors (the buffer's end if none).
     */
    public Continuation[] releaseSlot(long oldIndex) {
        if (oldIndex > this.minCollectorIndex) {
            return NO_RESUMES;
        }
        long newMin = this.headIndex + this.bufferSize;
        for (TryUpdateNode node : this.slots) {
            if (node.slot >= 0 && node.slot < newMin) {
                newMin = node.slot;
            }
        }
        if (newMin > this.minCollectorIndex) {
            this.minCollectorIndex = newMin;
        }
        return NO_RESUMES;
    }
}
