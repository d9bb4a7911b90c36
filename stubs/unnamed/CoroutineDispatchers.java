// Stand-in for kotlinx.coroutines.Dispatchers' instance (Dispatchers.INSTANCE); its dispatchers are the served ones.
package unnamed;

public final class CoroutineDispatchers {
    public static final BackgroundDispatcher DEFAULT = new BackgroundDispatcher();

    private CoroutineDispatchers() {
    }
}
