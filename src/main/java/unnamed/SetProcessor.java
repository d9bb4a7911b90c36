/*
 * Singleton change operation. When the tracker has a trackedSet, it wraps that set, records the
 * wrapper against the State read from object argument 0, and queues a PendingEntry for the
 * wrapper. When trackedSet is null, the call returns without changing the tracker. INSTANCE passes
 * intCount 0 and objectCount 1, which fits the single getObject(0) read.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.State;

import java.util.Set;

public final class SetProcessor extends ChangeOperation {
    public static final SetProcessor INSTANCE = new SetProcessor(0, 1, 1);

    @Override
    public final void process(OperationArgs args, Applier applier, SlotTableWriter writer, RememberTracker tracker, OperationErrorContext errorContext) {
        State holder = (State) args.getObject(0);
        Set set = tracker.trackedSet;
        if (set == null) {
            return;
        }
        SetWrapper wrapper = new SetWrapper(set);
        MutableScatterMap table = tracker.pendingMap;
        // pendingMap is created on first use and stored back on the tracker, so later calls share
        // the same map.
        if (table == null) {
            long[] emptyGroup = ScatterMapKt.EmptyGroup;
            table = new MutableScatterMap();
            tracker.pendingMap = table;
        }
        // put replaces any earlier wrapper stored for the same holder, but the queue still gets a
        // new entry on every call.
        table.put(holder, wrapper);
        tracker.queue.push(new PendingEntry(wrapper, -1));
    }

    public SetProcessor(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }
}
