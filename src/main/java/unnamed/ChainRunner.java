/*
 * Acts as a Compose restart block: each invocation calls ChainRunnerUi.render again with the
 * captured scope, action, retry flag and the given receiver. The int argument is read but not
 * used. Instead, the stored flags with bit 0 set pass through updateChangedFlags on every call.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChainRunner implements Function2 {
    public final CoroutineScope owner;
    public final Producer action;
    public final boolean retry;
    public final int flags;

    @Override
    public final Object invoke(Object object, Object object2) {
        ChainRunnerReceiver chainRunnerReceiver = (ChainRunnerReceiver)object;
        ((Number)object2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        ChainRunnerUi.render(this.owner, this.action, this.retry, chainRunnerReceiver, changedFlags);
        return Unit.INSTANCE;
    }

    public ChainRunner(CoroutineScope coroutineScope, Producer producer, boolean bl, int n) {
        this.owner = coroutineScope;
        this.action = producer;
        this.retry = bl;
        this.flags = n;
    }
}
