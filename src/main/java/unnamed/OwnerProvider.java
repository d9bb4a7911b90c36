/*
 * Lets callers obtain an OwnedStore from an implementing object.
 */
package unnamed;

public interface OwnerProvider {
    OwnedStore getOwner();
}
