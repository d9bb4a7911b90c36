// Stand-in for Compose runtime's mutableStateOf(value) (default structural equality policy).
package unnamed;

public final class StateFactory {
    private StateFactory() {
    }

    public static ParcelableMutableState create(Object value) {
        return new ParcelableMutableState(value, SharedConstants.StructuralEqualityPolicy);
    }
}
