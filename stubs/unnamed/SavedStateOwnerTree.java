// Stand-in for androidx.savedstate's ViewTreeSavedStateRegistryOwner.get: the owner set as a view tag on the view or its nearest parent that has one.
package unnamed;

import android.view.View;

import eu.elvotor.experimentapps.installer.R;

public final class SavedStateOwnerTree {
    private SavedStateOwnerTree() {
    }

    public static Object get(View view) {
        return LifecycleOwnerTree.find(view, R.id.view_tree_saved_state_registry_owner);
    }
}
