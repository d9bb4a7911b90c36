package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** A download link's button: "Download", or "Download again" after this link failed. */
public final class ChainRunnerUi {
    private ChainRunnerUi() {
    }

    public static void render(CoroutineScope owner, Producer action, boolean retry, ChainRunnerReceiver receiver, int changed) {
        receiver.button(retry ? "Download again" : "Download", action);
    }
}
