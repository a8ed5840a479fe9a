package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelStoreOwner;

import vpn.vasya.app.R;

// Stand-in for androidx.lifecycle.ViewTreeViewModelStoreOwner (outside code).
public final class ViewTreeViewModelStoreOwner {
    private ViewTreeViewModelStoreOwner() {}

    public static ViewModelStoreOwner get(View view) {
        return (ViewModelStoreOwner) ViewTreeLifecycleOwner.findTag(view, R.id.view_tree_view_model_store_owner);
    }
}
