// Stand-in for kotlinx.coroutines' getOrCreateCancellableContinuation: the cancellable handle a
// suspending call completes. This stand-in always makes a fresh one.
package unnamed;

import kotlin.coroutines.Continuation;

public final class HandleFactory {
    private HandleFactory() {
    }

    public static CancellableHandle getOrCreate(Continuation delegate) {
        return new CancellableHandle(delegate);
    }
}
