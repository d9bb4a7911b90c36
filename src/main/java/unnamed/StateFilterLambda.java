package unnamed;

/**
 * Suspend predicate over state values; variant 0 tests for ShutDown, any other value tests for not
 * START.
 */
public final class StateFilterLambda extends SuspendLambda implements Function2 {
    // 0: matches RunState.ShutDown, otherwise: matches any LifecycleState except START
    public final byte variant;
    public Object state;

    @Override
    public final Object invoke(Object object, Object object2) {
        byte by = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (by) {
            case 0: {
                object = (RunState)object;
                return ((StateFilterLambda)this.create((CoroutineContinuation)object2, object)).invokeSuspend(unit);
            }
        }
        object = (LifecycleState)object;
        return ((StateFilterLambda)this.create((CoroutineContinuation)object2, object)).invokeSuspend(unit);
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation coroutineContinuation, Object object) {
        byte by = this.variant;
        // The copy keeps the variant, with every nonzero variant collapsed to 1.
        StateFilterLambda lambda = new StateFilterLambda(2, coroutineContinuation, by != 0 ? (byte)1 : (byte)0);
        lambda.state = object;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        byte by = this.variant;
        boolean bl = false;
        switch (by) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure instead of a value.
                ResultUtils.throwOnFailure(object);
                object = (RunState)this.state == RunState.ShutDown ? true : bl;
                return object;
            }
        }
        ResultUtils.throwOnFailure(object);
        object = (LifecycleState)this.state != LifecycleState.START ? true : bl;
        return object;
    }

    public StateFilterLambda(int n, CoroutineContinuation coroutineContinuation, byte by) {
        this.variant = by;
        super(n, coroutineContinuation);
    }
}
