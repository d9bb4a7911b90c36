// Stand-in for androidx.collection's MutableScatterSet set wrapper (asMutableSet): a set view of builder.
package unnamed;

public final class IndexedSet {
    public final SlotSet builder;

    public IndexedSet(SlotSet builder) {
        this.builder = builder;
    }
}
