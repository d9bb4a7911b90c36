// Stand-in for Compose runtime's ParcelableSnapshotMutableState.CREATOR: reads the value, then the policy index
// (0, 1 or 2, see PolicySet), in the order writeToParcel wrote them.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutationPolicy;

public final class ParcelableMutableStateCreator implements Parcelable.Creator<ParcelableMutableState> {
    @Override
    public ParcelableMutableState createFromParcel(Parcel parcel) {
        Object value = parcel.readValue(ParcelableMutableState.class.getClassLoader());
        int policyIndex = parcel.readInt();
        SnapshotMutationPolicy policy = policyIndex == 0 ? PolicySet.primaryPolicy : policyIndex == 1 ? PolicySet.secondaryPolicy : PolicySet.tertiaryPolicy;
        return new ParcelableMutableState(value, policy);
    }

    @Override
    public ParcelableMutableState[] newArray(int size) {
        return new ParcelableMutableState[size];
    }
}
