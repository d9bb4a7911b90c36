// Stand-in for the class whose suspending `read(a, b)` ReadContinuation is the continuation of: the state
// machine is re-entered with that continuation as the last argument.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ReadOwner {
    Object read(Object first, Object second, Continuation continuation);
}
