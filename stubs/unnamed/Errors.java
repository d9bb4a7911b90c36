// Stand-in for kotlin's error helpers (error(...), NoSuchElementException throws): each call throws.
package unnamed;

import java.util.NoSuchElementException;

public final class Errors {
    private Errors() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** An enum `when` with no matching branch. */
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    // error(message)
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
