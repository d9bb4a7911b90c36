// Stand-in for the default values ActionDispatch falls back to (the empty range).
package unnamed;

public final class Defaults {
    public static final RangeState EMPTY_RANGE = new RangeState(0, 0);

    private Defaults() {
    }
}
