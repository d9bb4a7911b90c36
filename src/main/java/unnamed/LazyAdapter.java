/*
 * Wraps a Producer in a LazyValue so get returns the value built on first use.
 */
package unnamed;

public final class LazyAdapter implements ValueSource {
    public final LazyValue lazy;

    public LazyAdapter(Producer factory) {
        this.lazy = new LazyValue(factory);
    }

    @Override
    public final Object get(RunContext runContext) {
        return this.lazy.getValue();
    }
}
