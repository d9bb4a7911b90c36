// Stand-in for Compose runtime's SnapshotMutableStateImpl.StateStateRecord: a state record holding one value.
package unnamed;

public final class ValueRecord extends RecordBase {
    public Object value;

    public ValueRecord(long snapshotId, Object value) {
        super(snapshotId);
        this.value = value;
    }
}
