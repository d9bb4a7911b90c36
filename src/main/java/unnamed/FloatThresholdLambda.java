package unnamed;

/**
 * Suspend predicate that is true only for strictly positive floats.
 */
public final class FloatThresholdLambda extends SuspendLambda implements Function2 {
    public float value;

    @Override
    public final Object invoke(Object object, Object object2) {
        float f = ((Number)object).floatValue();
        return ((FloatThresholdLambda)this.create((CoroutineContinuation)object2, f)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation coroutineContinuation, Object object) {
        float f = ((Number)object).floatValue();
        FloatThresholdLambda lambda = new FloatThresholdLambda(2, coroutineContinuation);
        lambda.value = f;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultUtils.throwOnFailure(object);
        // Strict comparison, so 0.0, -0.0, negative values and NaN all give false.
        return this.value > 0.0f ? true : false;
    }

    public FloatThresholdLambda(int n, CoroutineContinuation coroutineContinuation) {
        super(n, coroutineContinuation);
    }
}
