/*
 * A CompletionCheck whose isDone returns false on every call.
 */
package unnamed;

public final class AlwaysFalse implements CompletionCheck {
    @Override
    public final boolean isDone() {
        return false;
    }
}
