// Stand-in for androidx.lifecycle's ViewTreeLifecycleOwner.get: the owner set as a view tag on the view or its nearest parent that has one.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import eu.elvotor.experimentapps.installer.R;

public final class LifecycleOwnerTree {
    private LifecycleOwnerTree() {
    }

    public static Object get(View view) {
        return find(view, R.id.view_tree_lifecycle_owner);
    }

    /** The tag under id on the view or its nearest parent that has one. */
    static Object find(View view, int id) {
        View current = view;
        while (current != null) {
            Object owner = current.getTag(id);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
