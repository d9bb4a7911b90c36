// Stand-in for the class whose suspending `run(arg)` SuspendContinuation is the continuation of: the
// state machine is re-entered with that continuation as the last argument.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendSource {
    Object run(Object arg, Continuation continuation);
}
