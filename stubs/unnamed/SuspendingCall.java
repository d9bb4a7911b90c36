// Stand-in for the class whose suspending `execute(arg)` SuspendingCallContinuation is the continuation of: the
// state machine is re-entered with that continuation as the last argument.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingCall {
    Object execute(Object arg, Continuation continuation);
}
