// Stand-in for the block of androidx.lifecycle's LifecycleCoroutineScopeImpl.register(): observe the lifecycle, or cancel at once.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.JobKt;

public final class ScopeTask implements Function2 {
    public final LifecycleScope scope;

    /**
     * The continuation and kind arguments are ignored here; invoke runs the block directly.
     */
    public ScopeTask(LifecycleScope scope, Continuation continuation, byte kind) {
        this.scope = scope;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        LifecycleScope scope = this.scope;
        if (scope.lifecycle.state >= ActivityLifecycle.INITIALIZED) {
            scope.lifecycle.addObserver(scope);
        } else {
            JobKt.cancel(scope.coroutineContext, null);
        }
        return Unit.INSTANCE;
    }
}
