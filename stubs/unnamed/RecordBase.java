// Stand-in for Compose runtime's StateRecord: one record of a state object's chain, tagged with the id of the snapshot
// that wrote it.
package unnamed;

public abstract class RecordBase {
    public long snapshotId;
    public RecordBase next;

    public RecordBase(long snapshotId) {
        this.snapshotId = snapshotId;
    }
}
