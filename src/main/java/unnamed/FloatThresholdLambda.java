/*
 * A suspend predicate over a float that yields true only when the value is strictly greater than
 * zero, so 0, negative values and NaN give false. invoke unboxes the argument, builds a fresh
 * instance through create and runs its body at once, returning a boxed Boolean.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FloatThresholdLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public float value;

    @Override
    public final Object invoke(Object object, Object object2) {
        float f = ((Number)object).floatValue();
        // The receiving instance is never changed, because each call copies its argument into a
        // new lambda before running it.
        return ((FloatThresholdLambda)this.create(f, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation coroutineContinuation) {
        float f = ((Number)object).floatValue();
        FloatThresholdLambda lambda = new FloatThresholdLambda(2, coroutineContinuation);
        lambda.value = f;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume value is rethrown here, before the comparison runs.
        ResultKt.throwOnFailure(object);
        return this.value > 0.0f;
    }

    public FloatThresholdLambda(int n, Continuation coroutineContinuation) {
        super(n, coroutineContinuation);
    }
}
