package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ParamBlockRunner extends Lambda implements Function2 {
    public final boolean retainState;
    public final CoroutineScope owner;
    public final Config config;
    public final Listener callback;
    public final String tag;
    public final Options source;

    public ParamBlockRunner(boolean bl, CoroutineScope coroutineScope, Config config, Listener listener, String string, Options options, int n) {
        // Arity 2 matches invoke's receiver and int arguments.
        super(2);
        this.retainState = bl;
        this.owner = coroutineScope;
        this.config = config;
        this.callback = listener;
        this.tag = string;
        this.source = options;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ChainRunnerReceiver chainRunnerReceiver = (ChainRunnerReceiver)object;
        ((Number)object2).intValue();
        // The int argument is ignored; a fixed flag value goes through RecomposeScopeImplKt.updateChangedFlags before
        // rendering.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1572871);
        CommonFunctions.renderContent(this.retainState, this.owner, this.config, this.callback, this.tag, this.source, chainRunnerReceiver, changedFlags);
        return Unit.INSTANCE;
    }
}
