// Stand-in for the class whose suspending `invoke(a, b)` ContinuationState is the continuation of: the
// state machine is re-entered with that continuation as the last argument.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationOwner {
    Object invoke(Object first, Object second, Continuation continuation);
}
