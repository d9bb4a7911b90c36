/*
 * Suspension state for owner.measure. The fields keep locals across suspension points, and
 * resuming stores the result and calls measure again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeasureContinuation extends ContinuationImpl {
    public int savedCount;
    public int index;
    public MeasureChain chain;
    public Object[] savedArgs;
    public Object resumeValue;
    public int label;
    public final MeasureOwner owner;

    public MeasureContinuation(MeasureOwner measureOwner, Continuation continuation) {
        super(continuation);
        this.owner = measureOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // Setting the sign bit of label lets measure, when it is entered again, tell a resumed
        // continuation from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.measure(null, this);
    }
}
