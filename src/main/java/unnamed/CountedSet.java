/*
 * A set base class whose size comes from the subclass's countElements, leaving all other behavior
 * to AbstractSet.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class CountedSet extends AbstractSet implements Set, KMappedMarker {
    public abstract int countElements();

    @Override
    public final int size() {
        return countElements();
    }

}
