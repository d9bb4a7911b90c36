/*
 * Acts as a Compose restart block: each invocation calls CommonFunctions.renderContent again with
 * the six values captured at construction and the receiver it is given. The trailing int
 * constructor argument is accepted but not stored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ParamBlockRunner extends Lambda implements Function2 {
    public final boolean singleLine;
    public final CoroutineScope owner;
    public final Config config;
    public final Listener callback;
    public final String text;
    public final Options options;

    public ParamBlockRunner(boolean singleLine, CoroutineScope coroutineScope, Config config, Listener listener, String text, Options options, int n) {
        super(2);
        this.singleLine = singleLine;
        this.owner = coroutineScope;
        this.config = config;
        this.callback = listener;
        this.text = text;
        this.options = options;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ChainRunnerReceiver chainRunnerReceiver = (ChainRunnerReceiver)object;
        ((Number)object2).intValue();
        // The int argument is ignored; a fixed flag value goes through RecomposeScopeImplKt.updateChangedFlags before
        // rendering.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1572871);
        // The captured values go first, in constructor order, followed by the receiver and the
        // updated flags, so any change to renderContent's parameter list must be made here as
        // well.
        CommonFunctions.renderContent(this.singleLine, this.owner, this.config, this.callback, this.text, this.options, chainRunnerReceiver, changedFlags);
        return Unit.INSTANCE;
    }
}
