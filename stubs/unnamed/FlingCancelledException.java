// Stand-in for Compose foundation's FlingCancellationException.
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlingCancelledException extends CancellationException {
    public FlingCancelledException(String message, byte unused) {
        super(message);
    }
}
