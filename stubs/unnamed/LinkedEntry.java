// Stand-in for kotlinx.collections.immutable's Links of a PersistentOrderedSet: the element that comes after this one.
package unnamed;

public final class LinkedEntry {
    public final Object next;

    public LinkedEntry(Object next) {
        this.next = next;
    }
}
