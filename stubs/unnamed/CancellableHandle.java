// Stand-in for kotlinx.coroutines.CancellableContinuationImpl: the handle of a suspending call. A result
// given before getResult() is returned at once; one given after it resumes the suspended caller.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class CancellableHandle {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;

    public final Continuation delegate;
    // The cell this call waits in; its segment is told when the wait is cancelled.
    public ApplyTarget segment;
    public int index;
    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);
    private volatile Object result;

    public CancellableHandle(Continuation delegate) {
        this.delegate = delegate;
    }

    public void invokeOnSegment(ApplyTarget segment, int index) {
        this.segment = segment;
        this.index = index;
    }

    public void completeWith(Object result) {
        this.result = result;
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            delegate.resumeWith(result);
        }
    }

    public void resumeValue(Object value, Function1 onCancellation) {
        completeWith(value);
    }

    // A fresh handle is claimed from no reusable continuation, so there is nothing to release.
    public void releaseClaim() {
    }

    public Object getResult() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        Object value = this.result;
        ResultKt.throwOnFailure(value);
        return value;
    }
}
