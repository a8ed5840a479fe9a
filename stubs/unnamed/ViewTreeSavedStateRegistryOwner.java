package unnamed;

import android.view.View;

import vpn.vasya.app.R;

// Stand-in for androidx.savedstate.ViewTreeSavedStateRegistryOwner (outside code).
public final class ViewTreeSavedStateRegistryOwner {
    private ViewTreeSavedStateRegistryOwner() {}

    public static Object get(View view) {
        // Returns the tag uncast, whereas the real lookup returns a SavedStateRegistryOwner.
        return ViewTreeLifecycleOwner.findTag(view, R.id.view_tree_saved_state_registry_owner);
    }
}
