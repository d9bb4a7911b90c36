// Stand-in for Compose runtime's SnapshotMutationPolicy: decides whether two state values count as the same.
package unnamed;

public interface EquivalencePolicy {
    boolean equivalent(Object a, Object b);
}
