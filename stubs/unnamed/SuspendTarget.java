// Stand-in for the class whose suspending `call(arg)` ResumableContinuation is the continuation of: the
// state machine is re-entered with that continuation as the last argument.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendTarget {
    Object call(Object arg, Continuation continuation);
}
