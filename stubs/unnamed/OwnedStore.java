// Stand-in for the store that an OwnerProvider exposes through getOwner(); a type only here.
package unnamed;

public interface OwnedStore {
}
