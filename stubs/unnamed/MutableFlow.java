// Stand-in for Compose runtime's SnapshotMutableState (MutableState with its mutation policy): the state type that
// ParcelableMutableState implements.
package unnamed;

public interface MutableFlow extends ValueHolder {
    void setValue(Object value);

    EquivalencePolicy getPolicy();
}
