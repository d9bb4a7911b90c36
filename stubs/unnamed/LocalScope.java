// Stand-in for Compose runtime's CompositionLocalAccessorScope: the current value of a composition local.
package unnamed;

public interface LocalScope {
    Object current(Object local);

    /** ActionDispatch's name for current. */
    default Object read(Object local) {
        return current(local);
    }
}
