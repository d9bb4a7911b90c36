// Stand-in for androidx.lifecycle's ViewTreeViewModelStoreOwner.get: the owner set as a view tag on the view or its nearest parent that has one.
package unnamed;

import android.view.View;

import eu.elvotor.experimentapps.installer.R;

public final class ViewModelStoreOwnerTree {
    private ViewModelStoreOwnerTree() {
    }

    public static Object get(View view) {
        return LifecycleOwnerTree.find(view, R.id.view_tree_view_model_store_owner);
    }
}
