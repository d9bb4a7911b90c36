// Stand-in for the value that IntValueSupplier reads from a ValueProvider: two ints.
package unnamed;

public final class ValueState {
    public final int primary;
    public final int secondary;

    public ValueState(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
