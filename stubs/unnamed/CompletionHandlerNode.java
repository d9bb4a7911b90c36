// Stand-in for kotlinx.coroutines' completion-handler JobNode (as ResumeOnCompletion extends it): a served
// kotlinx JobNode whose `onCancelling` is isOnCancelling() and whose `invoke(cause)` is onCompletion(cause).
package unnamed;

import kotlinx.coroutines.JobNode;

public abstract class CompletionHandlerNode extends JobNode {
    public abstract boolean isOnCancelling();

    public abstract void onCompletion(Throwable cause);

    @Override
    public final boolean getOnCancelling() {
        return isOnCancelling();
    }

    @Override
    public final void invoke(Throwable cause) {
        onCompletion(cause);
    }
}
