// Stand-in for Compose runtime's GlobalSnapshot: the snapshot that is current outside any other one.
package unnamed;

public final class DetachedSnapshot extends SnapshotHandle {
    public DetachedSnapshot(long snapshotId) {
        super(snapshotId);
    }
}
