package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Collections;

// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl21OnApplyWindowInsetsListener
// (outside code). Below API 30 an insets change is reported as one finished step, not animated.
public final class CompatCallback implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsAnimationCallback callback;

    public CompatCallback(View view, InsetsAnimationCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        return v.onApplyWindowInsets(callback.onProgress(insets, Collections.emptyList()));
    }
}
