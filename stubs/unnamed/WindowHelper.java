package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

// Stand-in for androidx.core's WindowCompat.setDecorFitsSystemWindows(window, false) (outside code).
public final class WindowHelper {
    private WindowHelper() {}

    public static void prepareWindow(Window window) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false);
            return;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
