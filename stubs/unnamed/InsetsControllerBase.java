package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl20/Impl23 (outside code): system
// UI visibility flags on the decor view.
public class InsetsControllerBase extends InsetsController {
    public final Window window;

    public InsetsControllerBase(Window window) {
        this.window = window;
    }

    protected final void setFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        if (Build.VERSION.SDK_INT >= 23) {
            setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
        }
    }

    // Light navigation bars need API 26.
    @Override
    public void setLightNavigationBars(boolean light) {
    }
}
