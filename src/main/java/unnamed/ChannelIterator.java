/*
 * Implements a channel receive iterator over a segmented cell array. awaitHasNext claims receiver
 * indices one at a time until a cell yields an element, the channel closes, or the caller must
 * suspend. Any element received is kept in `state` so that nextValue can hand it out. While
 * suspended, the continuation's handle sits in `handler`, and invokeOnCancellation ties that
 * handle to the waiting cell. Calls must alternate: awaitHasNext, then nextValue.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.Symbol;

public final class ChannelIterator implements Waiter {
    public final ChannelCore channel;
    /**
     * Holds NO_RECEIVE_RESULT when nothing has been fetched, CLOSED after closure, or the fetched
     * element otherwise.
     */
    public Object state;
    public CancellableHandle handler;

    public ChannelIterator(ChannelCore channel) {
        this.channel = channel;
        this.state = ChannelSymbols.NO_RECEIVE_RESULT;
    }

    @Override
    public final void invokeOnCancellation(ApplyTarget segment, int i) {
        // When no suspended receive is pending, the handler is null and nothing gets registered.
        CancellableHandle handle = this.handler;
        if (handle != null) {
            handle.invokeOnSegment(segment, i);
        }
    }

    public final Object awaitHasNext(SuspendContinuation continuation) {
        ChannelSegment segment;
        Object current = this.state;
        Symbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
        // An element that has already been fetched answers true without claiming another cell, so
        // repeated hasNext calls consume nothing extra.
        if (current != noResult && current != ChannelSymbols.CLOSED) {
            return Boolean.TRUE;
        }
        AtomicReferenceFieldUpdater segmentUpdater = ChannelCore.RECEIVE_SEGMENT;
        ChannelCore core = this.channel;
        ChannelSegment currentSegment = (ChannelSegment) segmentUpdater.get(core);
        while (true) {
            if (core.isClosedForReceive()) {
                this.state = ChannelSymbols.CLOSED;
                Throwable closeCause = core.getCloseCause();
                if (closeCause != null) {
                    int recoveryMode = RecoverySettings.mode;
                    throw sneakyThrow(closeCause);
                }
                return Boolean.FALSE;
            }
            // Each attempt atomically claims a new receiver index. For example, with a segment
            // size of 32, index 70 maps to segment 2, cell 6.
            long receiverIndex = ChannelCore.RECEIVERS.getAndIncrement(core);
            long segmentSize = ChannelSymbols.SEGMENT_SIZE;
            long segmentId = receiverIndex / segmentSize;
            int index = (int) (receiverIndex % segmentSize);
            if (currentSegment.id != segmentId) {
                segment = core.findReceiveSegment(segmentId, currentSegment);
                if (segment == null) {
                    // If no segment is found for that id, the loop retries with a freshly claimed
                    // index.
                    continue;
                }
            } else {
                segment = currentSegment;
            }
            Object result = core.tryReceiveCell(segment, index, receiverIndex, null);
            Symbol suspendMarker = ChannelSymbols.SUSPEND;
            if (result != suspendMarker) {
                Symbol failedMarker = ChannelSymbols.FAILED;
                if (result == failedMarker) {
                    // On FAILED, the cell gave nothing. The previous segment is cleaned only when
                    // this index is below the senders count, and the loop then claims the next
                    // index.
                    if (receiverIndex < core.getSendersCount()) {
                        segment.cleanPrevious();
                        currentSegment = segment;
                    } else {
                        currentSegment = segment;
                    }
                } else if (result == ChannelSymbols.SUSPEND_NO_WAITER) {
                    // SUSPEND_NO_WAITER means no element is available yet. The same cell is
                    // retried with this iterator registered as the waiter, through a cancellable
                    // handle built from the intercepted continuation.
                    CancellableHandle handle = HandleFactory.getOrCreate(IntrinsicsKt.intercepted(continuation));
                    suspendPath:
                    try {
                        this.handler = handle;
                        Object received = core.tryReceiveCell(segment, index, receiverIndex, this);
                        if (received == suspendMarker) {
                            // The waiter is now parked in the cell, and cancellation is tied to
                            // this segment and index.
                            invokeOnCancellation(segment, index);
                        } else {
                            if (received == failedMarker) {
                                if (receiverIndex < core.getSendersCount()) {
                                    segment.cleanPrevious();
                                }
                                ChannelSegment retrySegment = (ChannelSegment) ChannelCore.RECEIVE_SEGMENT.get(core);
                                // This retry loop mirrors the outer loop, but it completes
                                // `pending` or `handle` directly instead of returning.
                                while (true) {
                                    if (core.isClosedForReceive()) {
                                        CancellableHandle pending = this.handler;
                                        pending.getClass();
                                        this.handler = null;
                                        this.state = ChannelSymbols.CLOSED;
                                        Throwable closeCause = core.getCloseCause();
                                        if (closeCause == null) {
                                            pending.completeWith(Boolean.FALSE);
                                            break suspendPath;
                                        }
                                        pending.completeWith(new Result.Failure(closeCause));
                                        break suspendPath;
                                    }
                                    long retryIncrement = ChannelCore.RECEIVERS.getAndIncrement(core);
                                    long retrySegmentSize = ChannelSymbols.SEGMENT_SIZE;
                                    long retrySegmentId = retryIncrement / retrySegmentSize;
                                    int retryIndex = (int) (retryIncrement % retrySegmentSize);
                                    if (retrySegment.id != retrySegmentId) {
                                        ChannelSegment found = core.findReceiveSegment(retrySegmentId, retrySegment);
                                        if (found == null) {
                                            continue;
                                        }
                                        retrySegment = found;
                                    }
                                    Object retried = core.tryReceiveCell(retrySegment, retryIndex, retryIncrement, this);
                                    if (retried == ChannelSymbols.SUSPEND) {
                                        invokeOnCancellation(retrySegment, retryIndex);
                                        break suspendPath;
                                    }
                                    if (retried == ChannelSymbols.FAILED) {
                                        if (retryIncrement < core.getSendersCount()) {
                                            retrySegment.cleanPrevious();
                                        }
                                        continue;
                                    }
                                    // Once a waiter has been passed, SUSPEND_NO_WAITER is treated
                                    // as impossible.
                                    if (retried == ChannelSymbols.SUSPEND_NO_WAITER) {
                                        throw new IllegalStateException("unexpected");
                                    }
                                    retrySegment.cleanPrevious();
                                    this.state = retried;
                                    this.handler = null;
                                    break;
                                }
                            } else {
                                segment.cleanPrevious();
                                this.state = received;
                                this.handler = null;
                            }
                            // An element is now stored in `state`, so the handle resumes with
                            // true.
                            handle.resumeValue(Boolean.TRUE, null);
                        }
                    } catch (Throwable th) {
                        // If anything throws, the handle's claim is released before the throwable
                        // propagates.
                        handle.releaseClaim();
                        throw th;
                    }
                    // The caller receives whatever getResult reports for the handle, whether it
                    // was completed above or is still pending.
                    return handle.getResult();
                } else {
                    // An element was received without suspending. It is stored, and the loop exits
                    // to return true.
                    segment.cleanPrevious();
                    currentSegment = segment;
                    this.state = result;
                    break;
                }
            } else {
                Errors.illegalState("unreachable");
                return null;
            }
        }
        return Boolean.TRUE;
    }

    public final Object nextValue() {
        Object current = this.state;
        Symbol noResult = ChannelSymbols.NO_RECEIVE_RESULT;
        // Calling nextValue before awaitHasNext has fetched something is an illegal-state error.
        if (current == noResult) {
            Errors.illegalState("`hasNext()` has not been invoked");
            return null;
        }
        // The state is reset before returning, so the next awaitHasNext fetches a fresh element.
        this.state = noResult;
        if (current != ChannelSymbols.CLOSED) {
            return current;
        }
        // After closure, nextValue throws the channel's receive failure instead of returning a
        // value.
        Throwable failure = this.channel.getReceiveFailure();
        int recoveryMode = RecoverySettings.mode;
        throw sneakyThrow(failure);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
