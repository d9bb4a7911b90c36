// Stand-in for kotlinx.coroutines' MainDispatcherLoader.dispatcher: `immediate` is the served Dispatchers.Main.immediate.
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherHolder {
    public static final MainDispatcherHolder dispatcher = new MainDispatcherHolder();

    public final MainCoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
}
