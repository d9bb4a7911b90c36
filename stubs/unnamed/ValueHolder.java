// Stand-in for Compose runtime's State<T>: a holder whose value is read with getValue().
package unnamed;

public interface ValueHolder {
    Object getValue();
}
