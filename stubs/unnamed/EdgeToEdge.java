package unnamed;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

// Stand-in for androidx.activity.EdgeToEdge (outside code).
public final class EdgeToEdge {
    public static final int lightScrim = Color.argb(0xe6, 0xff, 0xff, 0xff);
    public static final int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private EdgeToEdge() {}

    // Draws the activity behind transparent (or scrimmed) system bars, into the cutout too.
    public static void enable(ComponentActivity activity, SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle) {
        Window window = activity.getWindow();
        View view = window.getDecorView();
        Resources resources = view.getResources();
        new StatusBarStyler().applyStyle(statusBarStyle, navigationBarStyle, window, view,
                statusBarStyle.detector.isDark(resources), navigationBarStyle.detector.isDark(resources));
        if (Build.VERSION.SDK_INT >= 30) {
            PlatformCompat.setCutoutModeAlways(window.getAttributes());
        } else if (Build.VERSION.SDK_INT >= 28) {
            PlatformCompat.setCutoutModeShortEdges(window.getAttributes());
        }
    }
}
