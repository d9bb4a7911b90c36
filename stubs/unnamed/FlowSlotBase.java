// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot: a collector's slot in a shared flow,
// claimed by tryUpdate and freed by takeSlots (which gives the continuations to resume).
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class FlowSlotBase {
    public abstract boolean tryUpdate(SlotOwner owner);

    public abstract Continuation[] takeSlots(SlotOwner owner);
}
