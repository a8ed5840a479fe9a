/*
 * Installs a window insets animation callback on a view. From API 30 the callback is wrapped in
 * Api30Callback and set through the platform hook. On older versions a CompatCallback is stored
 * under a view tag and becomes the apply-insets listener, unless a dispatch or listener tag is
 * already present.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.WeakHashMap;

import vpn.vasya.app.R;

public abstract class InsetsAnimationCompat {

    public static final int DEFAULT_FLAGS = 0;

    static {
        new WeakHashMap<>();
    }

    public static void setInsetsAnimationCallback(View view,
            InsetsAnimationCallback callback) {
        if (Build.VERSION.SDK_INT >= 30) {
            // A null callback clears the platform callback.
            view.setWindowInsetsAnimationCallback(callback != null ? new Api30Callback(callback) : null);
            return;
        }

        PathInterpolator interpolator = InterpolatorHolder.INTERPOLATOR;

        CompatCallback compat = null;
        if (callback != null) {
            compat = new CompatCallback(view, callback);
        }

        // The tag is written even when compat is null, which clears a stored callback.
        view.setTag(R.id.tag_window_insets_animation_callback, compat);
        // The listener is installed only when neither tag is set, so an existing insets listener
        // on the view isn't replaced.
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null
                && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener(compat);
        }
    }

}
