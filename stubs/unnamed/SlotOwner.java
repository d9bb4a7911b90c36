// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlow: the flow that owns collector slots.
package unnamed;

public interface SlotOwner {
}
