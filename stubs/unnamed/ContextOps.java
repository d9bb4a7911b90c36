// Stand-in for kotlin's CoroutineContext.plus (CoroutineContext.DefaultImpls.plus).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextOps {
    private ContextOps() {
    }

    /**
     * Wraps the sum in a JoinedContext, unlike the library, which returns it unwrapped.
     */
    public static JoinedContext plus(CoroutineContext left, CoroutineContext right) {
        return new JoinedContext(left.plus(right));
    }
}
