// Stand-in for Compose runtime's RememberEventDispatcher (RememberManager): the tracked set, the map of pending
// entries by holder, and the queue of entries to dispatch.
package unnamed;

import androidx.collection.MutableScatterMap;

import java.util.ArrayDeque;
import java.util.Set;

public final class RememberTracker {
    public Set trackedSet;
    public MutableScatterMap pendingMap;
    public final ArrayDeque queue = new ArrayDeque();
}
