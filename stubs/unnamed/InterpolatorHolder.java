package unnamed;

import android.view.animation.PathInterpolator;

// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl21 default interpolator (outside code).
public final class InterpolatorHolder {
    public static final PathInterpolator INTERPOLATOR = new PathInterpolator(0f, 1.1f, 0f, 1f);

    private InterpolatorHolder() {}
}
