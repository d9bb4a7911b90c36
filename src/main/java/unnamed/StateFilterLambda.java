/*
 * A suspend predicate that comes in two forms: one tests a Compose Recomposer state and the other
 * a flow SharingCommand. invoke casts the argument, create copies it and the variant into a fresh
 * instance, and that instance's body runs at once and returns a boxed Boolean.
 */
package unnamed;

import androidx.compose.runtime.Recomposer;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.SharingCommand;

public final class StateFilterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: matches RunState.ShutDown, otherwise: matches any LifecycleState except START
    public final byte variant;
    public Object state;

    @Override
    public final Object invoke(Object object, Object object2) {
        byte by = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (by) {
            case 0: {
                object = (Recomposer.State)object;
                return ((StateFilterLambda)this.create(object, (Continuation)object2)).invokeSuspend(unit);
            }
        }
        object = (SharingCommand)object;
        return ((StateFilterLambda)this.create(object, (Continuation)object2)).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object object, Continuation coroutineContinuation) {
        byte by = this.variant;
        // Every non-zero variant is normalised to 1, since only zero versus non-zero is ever
        // tested.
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
                // A failed resume value is rethrown before the state is looked at.
                ResultKt.throwOnFailure(object);
                // True only for ShutDown. States such as Idle or PendingWork give false.
                object = (Recomposer.State)this.state == Recomposer.State.ShutDown ? true : bl;
                return object;
            }
        }
        ResultKt.throwOnFailure(object);
        // False only for START, so both STOP and STOP_AND_RESET_REPLAY_CACHE give true.
        object = (SharingCommand)this.state != SharingCommand.START ? true : bl;
        return object;
    }

    public StateFilterLambda(int n, Continuation coroutineContinuation, byte by) {
        super(n, coroutineContinuation);
        this.variant = by;
    }
}
