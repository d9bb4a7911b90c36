// Stand-in for Compose runtime's SnapshotMutableState (MutableState with its mutation policy): the state type that
// ParcelableMutableState implements.
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotMutationPolicy;

public interface MutableFlow extends State {
    void setValue(Object value);

    SnapshotMutationPolicy getPolicy();
}
