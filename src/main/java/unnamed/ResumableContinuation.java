/*
 * A coroutine continuation that stores the resumed result, ORs the sign bit into label, and then
 * re-enters the owner's call with a null argument and itself, so that the suspended function can
 * continue.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Function1 delegate;
    public final SuspendTarget owner;

    public ResumableContinuation(SuspendTarget target, Continuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
