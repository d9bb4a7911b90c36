package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shared top-level functions: running a block on another dispatcher, and the content screen.
 */
public final class CommonFunctions {
    private CommonFunctions() {
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** A text field (the catalog's search): shows text, reports each change to callback. */
    public static void renderContent(boolean singleLine, CoroutineScope owner, Config config, Listener callback, String text, Options options, ChainRunnerReceiver receiver, int changed) {
        receiver.textField(config.label, text, config.label, options.inputType, singleLine, value -> {
            callback.onValueChange((String) value);
            return Unit.INSTANCE;
        });
    }
}
