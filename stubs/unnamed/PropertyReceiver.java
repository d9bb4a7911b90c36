// Stand-in for Compose UI's SemanticsPropertyReceiver: sets a semantics property to a value.
package unnamed;

public interface PropertyReceiver {
    void set(Object key, Object value);
}
