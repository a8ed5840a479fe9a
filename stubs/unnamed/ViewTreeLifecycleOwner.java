package unnamed;

import android.view.View;

import vpn.vasya.app.R;

// Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner (outside code): the activity whose
// lifecycle a view tree follows, kept in a view tag.
public final class ViewTreeLifecycleOwner {
    private ViewTreeLifecycleOwner() {}

    public static void set(View view, ComponentActivity owner) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }

    public static ComponentActivity get(View view) {
        return (ComponentActivity) findTag(view, R.id.view_tree_lifecycle_owner);
    }

    // Looks for the tag on the view, then on each parent view.
    static Object findTag(View view, int key) {
        Object current = view;
        while (current instanceof View) {
            Object value = ((View) current).getTag(key);
            if (value != null) {
                return value;
            }
            current = ((View) current).getParent();
        }
        return null;
    }
}
