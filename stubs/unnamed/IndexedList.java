// Stand-in for androidx.collection's mutable list wrapper (asMutableList): a list view of builder.
package unnamed;

import androidx.collection.MutableObjectList;

public final class IndexedList {
    public final MutableObjectList builder;

    public IndexedList(MutableObjectList builder) {
        this.builder = builder;
    }
}
