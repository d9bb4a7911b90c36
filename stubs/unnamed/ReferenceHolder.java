// Stand-in for androidx.lifecycle's Lifecycle.internalScopeRef holder: one AtomicReference slot.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final AtomicReference ref = new AtomicReference();
}
