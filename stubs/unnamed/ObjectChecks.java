// Stand-in for kotlin's Intrinsics checks (areEqual, throwUninitializedPropertyAccessException).
package unnamed;

import java.util.Objects;

/**
 * throwUninitialized keeps its own stack frame, which kotlin's Intrinsics trims.
 */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    // error("$message$value"): throws IllegalStateException.
    public static void fail(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
