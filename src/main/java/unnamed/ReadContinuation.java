/*
 * Suspension state for owner.read. It keeps the upstream step, the chain and the last resumed
 * value across suspension, and resuming calls read again with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public int label;
    public UpstreamStep upstream;
    public ReadChain chain;
    public Object lastValue;
    public final ReadOwner owner;

    public ReadContinuation(ReadOwner readOwner, Continuation continuation) {
        super(continuation);
        this.owner = readOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        // The sign bit of label marks the continuation as resumed when read is entered again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.read(null, null, this);
    }
}
