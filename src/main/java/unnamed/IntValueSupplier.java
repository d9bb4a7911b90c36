/*
 * Supplies an int read from its ValueProvider; the kind byte picks which field is read.
 */
package unnamed;

public final class IntValueSupplier implements Producer {
    public final byte kind;
    public final ValueProvider owner;


    public IntValueSupplier(ValueProvider owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object produce() {
        int value;
        // Kind 0 reads primary from current(); any other kind reads secondary from the lazily
        // built state, which creates that state on first use.
        switch (kind) {
            case 0:
                value = owner.current().primary;
                break;
            default:
                ValueState lazyState = (ValueState) owner.lazyState.getValue();
                value = lazyState.secondary;
                break;
        }
        return value;
    }
}
