// Stand-in for Compose runtime's Snapshot: a snapshot known by its id.
package unnamed;

public abstract class SnapshotHandle {
    public final long snapshotId;

    public SnapshotHandle(long snapshotId) {
        this.snapshotId = snapshotId;
    }

    public long id() {
        return this.snapshotId;
    }
}
