// Stand-in for Compose runtime's three snapshot mutation policies, in the order ParcelableMutableState writes their
// index: neverEqualPolicy (values never count as the same), structuralEqualityPolicy, referentialEqualityPolicy.
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class PolicySet {
    public static final SnapshotMutationPolicy primaryPolicy = (a, b) -> false;
    public static final SnapshotMutationPolicy secondaryPolicy = SharedConstants.StructuralEqualityPolicy;
    public static final SnapshotMutationPolicy tertiaryPolicy = SharedConstants.ReferentialEqualityPolicy;

    private PolicySet() {
    }
}
