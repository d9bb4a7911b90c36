/*
 * Keeps one value in a chain of snapshot-versioned ValueRecords headed by current, and can write
 * itself to a Parcel. Reads resolve a record through SnapshotOps.readable. Writes skip any value
 * the policy finds equivalent to the latest one; otherwise they update a writable record under
 * SnapshotOps.LOCK and then notify.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class ParcelableMutableState extends BaseStateObject implements Parcelable, MutableFlow {
    public static final Parcelable.Creator<ParcelableMutableState> CREATOR = new ParcelableMutableStateCreator();
    public final SnapshotMutationPolicy policy;
    public ValueRecord current;

    public ParcelableMutableState(Object obj, SnapshotMutationPolicy policy) {
        this.policy = policy;
        SnapshotHandle snapshot = SnapshotOps.current();
        ValueRecord record = new ValueRecord(snapshot.id(), obj);
        // Outside a DetachedSnapshot, a second record stamped 1 and holding the same value is
        // chained behind the first.
        if (!(snapshot instanceof DetachedSnapshot)) {
            record.next = new ValueRecord(1L, obj);
        }
        this.current = record;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final RecordBase getFirstStateRecord() {
        return this.current;
    }

    @Override
    public final void setFirstStateRecord(RecordBase record) {
        this.current = (ValueRecord) record;
    }

    @Override
    public final Object getValue() {
        return ((ValueRecord) SnapshotOps.readable(this.current, this)).value;
    }

    @Override
    public final void setValue(Object obj) {
        SnapshotHandle snapshot;
        // Equivalence is checked against the latest record, so an equivalent value returns before
        // any locking or notifying.
        ValueRecord latest = (ValueRecord) SnapshotOps.latest(this.current);
        if (this.policy.equivalent(latest.value, obj)) {
            return;
        }
        ValueRecord first = this.current;
        synchronized (SnapshotOps.LOCK) {
            snapshot = SnapshotOps.current();
            ((ValueRecord) SnapshotOps.writable(first, this, snapshot, latest)).value = obj;
        }
        // Notification runs after the lock is released, using the snapshot captured inside it.
        SnapshotOps.notifyWrite(snapshot, this);
    }

    @Override
    public final RecordBase mergeRecords(RecordBase previous, RecordBase mine, RecordBase applied) {
        ValueRecord previousRecord = (ValueRecord) previous;
        ValueRecord mineRecord = (ValueRecord) mine;
        ValueRecord appliedRecord = (ValueRecord) applied;
        // Returns this side's record only if its value is policy-equivalent to the applied one;
        // otherwise it returns null, and previous is never consulted.
        if (this.policy.equivalent(mineRecord.value, appliedRecord.value)) {
            return mine;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "MutableState(value=" + ((ValueRecord) SnapshotOps.latest(this.current)).value + ")@" + hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(getValue());
        // Index 0, 1 or 2 marks the primary, secondary or tertiary policy; for example, a state
        // using secondaryPolicy writes its value and then 1.
        SnapshotMutationPolicy primary = PolicySet.primaryPolicy;
        int policyIndex = 0;
        SnapshotMutationPolicy policy = this.policy;
        if (!policy.equals(primary)) {
            if (policy.equals(PolicySet.secondaryPolicy)) {
                policyIndex = 1;
            } else if (policy.equals(PolicySet.tertiaryPolicy)) {
                policyIndex = 2;
            } else {
                // Any other policy goes to Errors.fail; if that call returns, no index is written.
                Errors.fail("Only known types of MutableState's SnapshotMutationPolicy are supported");
                return;
            }
        }
        parcel.writeInt(policyIndex);
    }
}
