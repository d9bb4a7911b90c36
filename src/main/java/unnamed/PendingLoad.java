package unnamed;

/**
 * Mutable record of a single load's request, outcome and value.
 */
public final class PendingLoad {
    public LoadError error;
    public BinaryFunction source;
    public boolean isFailed;
    public boolean isCancelled;
    public boolean isLoaded;
    public LoadRequest request;
    public ParcelableMutableState stateFlow;
    public Object value;
}
