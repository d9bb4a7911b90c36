/*
 * Wakes a suspended caller when watched work completes: onCompletion resumes the held continuation
 * with Unit, and isOnCancelling returning false asks for the final completion only.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeOnCompletion extends CompletionHandlerNode {
    public final Continuation continuation;

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void onCompletion(final Throwable t) {
        // Resumes with Unit whatever the cause; the throwable is ignored.
        this.continuation.resumeWith(Unit.INSTANCE);
    }

    public ResumeOnCompletion(final Continuation continuation) {
        this.continuation = continuation;
    }
}
