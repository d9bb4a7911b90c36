/*
 * A collector slot in a shared flow, where a slot value of -1 means free. tryUpdate claims the
 * flow's current head index and pulls minCollectorIndex down to it if needed. takeSlots frees the
 * slot and returns the continuations the flow releases for it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class TryUpdateNode extends FlowSlotBase {
    public long slot = -1L;
    public CancellableHandle owner;

    @Override
    public final boolean tryUpdate(SlotOwner node) {
        SharedFlowCore flow = (SharedFlowCore) node;
        // A slot that is already claimed cannot be claimed again, so the call returns false.
        if (this.slot >= 0) {
            return false;
        }
        long index = flow.headIndex;
        if (index < flow.minCollectorIndex) {
            flow.minCollectorIndex = index;
        }
        this.slot = index;
        return true;
    }

    @Override
    public final Continuation[] takeSlots(SlotOwner node) {
        SharedFlowCore flow = (SharedFlowCore) node;
        long index = this.slot;
        this.slot = -1L;
        this.owner = null;
        return flow.releaseSlot(index);
    }
}
