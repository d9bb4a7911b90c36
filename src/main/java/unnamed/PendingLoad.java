/*
 * Mutable record of one load: its request, source function, result or error, state holder, and
 * flags for loaded, failed and cancelled.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PendingLoad {
    public LoadError error;
    public Function2 source;
    public boolean isFailed;
    public boolean isCancelled;
    public boolean isLoaded;
    public LoadRequest request;
    public ParcelableMutableState stateFlow;
    public Object value;
}
