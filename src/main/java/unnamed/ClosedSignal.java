/*
 * A single SignalBase instance, created with a null message and kind 2 and exposed as INSTANCE.
 */
package unnamed;

public final class ClosedSignal extends SignalBase {
    public static final ClosedSignal INSTANCE;

    static {
        ClosedSignal closedSignal = new ClosedSignal(null, (byte) 2);
        INSTANCE = closedSignal;
    }

    public ClosedSignal(String message, byte kind) {
        super(message, kind);
    }
}
