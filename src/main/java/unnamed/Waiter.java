/*
 * Declares one cancellation callback that takes an ApplyTarget frame and an int limit.
 */
package unnamed;

public interface Waiter {

    void invokeOnCancellation(ApplyTarget frame, int limit);
}
