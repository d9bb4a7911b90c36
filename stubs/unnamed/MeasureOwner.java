// Stand-in for the class whose suspending `measure(arg)` MeasureContinuation is the continuation of: the
// state machine is re-entered with that continuation as the last argument.
package unnamed;

import kotlin.coroutines.Continuation;

public interface MeasureOwner {
    Object measure(Object arg, Continuation continuation);
}
