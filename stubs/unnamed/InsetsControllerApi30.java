package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl30 (outside code): the platform
// insets controller's appearance flags.
public class InsetsControllerApi30 extends InsetsController {
    public final WindowInsetsController controller;

    public InsetsControllerApi30(Window window) {
        this.controller = window.getInsetsController();
    }

    private void setAppearance(int flag, boolean on) {
        controller.setSystemBarsAppearance(on ? flag : 0, flag);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
