// Stand-in for kotlin's lazy { } (SynchronizedLazyImpl): the factory runs once, on the first getValue().
package unnamed;

public final class LazyValue {
    public Producer factory;
    public Object value;

    public LazyValue(Producer factory) {
        this.factory = factory;
    }

    public synchronized Object getValue() {
        Producer factory = this.factory;
        if (factory != null) {
            this.value = factory.produce();
            this.factory = null;
        }
        return this.value;
    }
}
