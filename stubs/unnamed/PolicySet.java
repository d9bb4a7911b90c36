// Stand-in for Compose runtime's three snapshot mutation policies, in the order ParcelableMutableState writes their
// index: neverEqualPolicy (values never count as the same), structuralEqualityPolicy, referentialEqualityPolicy.
package unnamed;

public final class PolicySet {
    public static final EquivalencePolicy primaryPolicy = (a, b) -> false;
    public static final EquivalencePolicy secondaryPolicy = SharedConstants.StructuralEqualityPolicy;
    public static final EquivalencePolicy tertiaryPolicy = SharedConstants.ReferentialEqualityPolicy;

    private PolicySet() {
    }
}
