// Stand-in for Compose's PlatformOptimizedCancellationException base (class-merged, with a kind byte): a
// CancellationException used as a signal, with an optional message.
package unnamed;

import java.util.concurrent.CancellationException;

public class SignalBase extends CancellationException {
    public final byte kind;

    public SignalBase(String message, byte kind) {
        super(message);
        this.kind = kind;
    }
}
