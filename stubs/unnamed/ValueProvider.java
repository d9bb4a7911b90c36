// Stand-in for the Compose state holder that IntValueSupplier reads: its current value and a lazily derived one.
package unnamed;

public abstract class ValueProvider {
    public final LazyValue lazyState;

    public ValueProvider(LazyValue lazyState) {
        this.lazyState = lazyState;
    }

    public abstract ValueState current();
}
