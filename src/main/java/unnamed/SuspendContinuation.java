/*
 * Holds the saved state of a suspending call into SuspendSource.run so the call can resume after
 * suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public FrameValue frame;
    public final SuspendSource owner;
    public int label;
    public Object result;
    public SuspendState context;

    public SuspendContinuation(SuspendSource async, Continuation continuation) {
        super(continuation);
        this.owner = async;
    }



    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells run that it is being re-entered after a resume and
        // not called fresh.
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
