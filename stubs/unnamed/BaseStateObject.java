// Stand-in for Compose runtime's StateObject / StateObjectImpl: an object whose value lives in a chain of records.
package unnamed;

public abstract class BaseStateObject {
    public abstract RecordBase getFirstStateRecord();

    public abstract void setFirstStateRecord(RecordBase record);

    /** The record to keep when two snapshots wrote the object, or null when they cannot be merged. */
    public abstract RecordBase mergeRecords(RecordBase previous, RecordBase mine, RecordBase applied);
}
