// Stand-in for Compose runtime's snapshot functions (currentSnapshot, readable, current, overwritable, notifyWrite, the
// global sync lock, Snapshot.registerApplyObserver) with one global snapshot: a state's value is its record for that
// snapshot, overwritten in place, and each write is told to the registered observers.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SnapshotOps {
    public static final Object LOCK = new Object();
    /** The one snapshot. Id 1 tags records that exist before any snapshot (see ParcelableMutableState). */
    public static final DetachedSnapshot GLOBAL = new DetachedSnapshot(2L);
    public static final CopyOnWriteArrayList<Runnable> observers = new CopyOnWriteArrayList<>();

    private SnapshotOps() {
    }

    public static SnapshotHandle current() {
        return GLOBAL;
    }

    /** The record of the chain that the current snapshot reads. */
    public static RecordBase readable(RecordBase first, BaseStateObject state) {
        return valid(first, current().id());
    }

    /** The newest record of the chain that the current snapshot can see. */
    public static RecordBase latest(RecordBase first) {
        return valid(first, current().id());
    }

    /**
     * The record that a write in snapshot overwrites: the one tagged with the snapshot's id, which every state
     * created in it has.
     */
    public static RecordBase writable(RecordBase first, BaseStateObject state, SnapshotHandle snapshot, RecordBase latest) {
        if (latest.snapshotId == snapshot.id()) {
            return latest;
        }
        return valid(first, snapshot.id());
    }

    /** Tells every registered observer that state was written. Call it outside LOCK. */
    public static void notifyWrite(SnapshotHandle snapshot, BaseStateObject state) {
        for (Runnable observer : observers) {
            observer.run();
        }
    }

    /** observer.run() is called after every state write, on the writing thread. */
    public static void registerApplyObserver(Runnable observer) {
        observers.add(observer);
    }

    public static void unregisterApplyObserver(Runnable observer) {
        observers.remove(observer);
    }

    /** Of the records tagged with a snapshot id up to id, the one with the highest tag. */
    private static RecordBase valid(RecordBase first, long id) {
        RecordBase found = null;
        for (RecordBase record = first; record != null; record = record.next) {
            if (record.snapshotId <= id && (found == null || record.snapshotId > found.snapshotId)) {
                found = record;
            }
        }
        if (found == null) {
            throw new IllegalStateException("Reading a state that was created after the snapshot was taken or in a snapshot that has not yet been applied");
        }
        return found;
    }
}
