/*
 * A sequence iterator driven by a stored continuation. hasNext resumes that continuation until it
 * either hands over an item through setNextValue (state 3) or completes through resumeWith (state
 * 4). next returns the item and resets the state to 0, so the following hasNext runs the
 * continuation again. The state codes are 0 for not yet computed, 3 for item ready, 4 for finished
 * and 5 for running or failed. States 1 and 2 are handled by throwing.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class YieldingIterator implements Iterator, Continuation, KMappedMarker {
    public byte state;
    public Object nextItem;
    public Continuation continuation;

    public final RuntimeException stateException() {
        byte b = this.state;
        if (b == 4) {
            return new NoSuchElementException();
        }
        if (b == 5) {
            return new IllegalStateException("Iterator has failed.");
        }
        return new IllegalStateException("Unexpected state of the iterator: " + ((int) this.state));
    }

    public final void setNextValue(Object obj, Continuation step) {
        this.nextItem = obj;
        this.state = (byte) 3;
        this.continuation = step;
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object obj) {
        // A failed result is rethrown before the state becomes 4, so the iterator never reports a
        // normal finish after a failure.
        ResultKt.throwOnFailure(obj);
        this.state = (byte) 4;
    }

    @Override
    public final boolean hasNext() {
        while (true) {
            byte b = this.state;
            if (b != 0) {
                if (b == 1) {
                    throw null;
                }
                if (b != 2 && b != 3) {
                    if (b != 4) {
                        throw stateException();
                    }
                    return false;
                }
                return true;
            }
            // The state is set to 5 before resuming. If the continuation throws, the state stays 5
            // and later calls report "Iterator has failed.". The continuation is cleared so it
            // cannot be resumed twice.
            this.state = (byte) 5;
            Continuation step = this.continuation;
            step.getClass();
            this.continuation = null;
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public final Object next() {
        while (true) {
            byte b = this.state;
            if (b != 0 && b != 1) {
                if (b == 2) {
                    this.state = (byte) 1;
                    throw null;
                }
                if (b != 3) {
                    throw stateException();
                }
                // The state returns to 0 and the item reference is cleared, so the next hasNext
                // resumes the continuation.
                this.state = (byte) 0;
                Object obj = this.nextItem;
                this.nextItem = null;
                return obj;
            }
            if (!hasNext()) {
                Errors.noSuchElement();
                return null;
            }
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
