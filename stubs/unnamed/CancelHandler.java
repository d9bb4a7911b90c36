// Stand-in for kotlinx.coroutines.JobCancellingNode (as ChildHandleNode extends it): a served kotlinx
// JobNode whose `onCancelling` is handlesException() and whose `invoke(cause)` is onCancellation(cause).
package unnamed;

import kotlinx.coroutines.JobNode;

public abstract class CancelHandler extends JobNode {
    public abstract boolean handlesException();

    public abstract void onCancellation(Throwable cause);

    @Override
    public final boolean getOnCancelling() {
        return handlesException();
    }

    @Override
    public final void invoke(Throwable cause) {
        onCancellation(cause);
    }
}
