/*
 * Continuation object for SuspendingCall.execute: on resumption it stores the resumed value, sets
 * the sign bit of label and calls execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public int label;
    public CallFrame parent;
    public Object result;
    public final SuspendingCall function;

    public SuspendingCallContinuation(SuspendingCall function, Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in, so the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        // On resumption, null is passed as execute's first argument.
        return function.execute(null, this);
    }
}
