/*
 * Sets the window's status-bar and navigation-bar colours and the light or dark look of their
 * icons from two styles. Each dark-content flag picks alternateColor when true and defaultColor
 * when false. The inverse of the same flag turns light bars on, so dark content gives non-light
 * bars. An insets controller matched to the running SDK level applies the light flags.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;
import kotlin.jvm.internal.Intrinsics;

public class StatusBarStyler extends SystemBarStylerBase {
    @Override
    public void applyStyle(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDarkContentEnabled, boolean navigationBarDarkContentEnabled) {
        Intrinsics.checkNotNullParameter(statusBarStyle, "statusBarStyle");
        Intrinsics.checkNotNullParameter(navigationBarStyle, "navigationBarStyle");
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(view, "view");
        WindowHelper.prepareWindow(window);
        window.setStatusBarColor(statusBarDarkContentEnabled ? statusBarStyle.alternateColor : statusBarStyle.defaultColor);
        window.setNavigationBarColor(navigationBarDarkContentEnabled ? navigationBarStyle.alternateColor : navigationBarStyle.defaultColor);
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the newest controller the device supports: level 35 and up, 30 to 34, 26 to 29,
        // and the base controller below 26.
        InsetsController controller = sdkInt >= 35 ? new InsetsControllerApi35(window) : sdkInt >= 30 ? new InsetsControllerApi30(window) : sdkInt >= 26 ? new InsetsControllerApi26(window) : new InsetsControllerBase(window);
        // Light bars are enabled exactly when dark content is off; for example,
        // statusBarDarkContentEnabled = true selects alternateColor and light status bars = false.
        controller.setLightStatusBars(!statusBarDarkContentEnabled);
        controller.setLightNavigationBars(!navigationBarDarkContentEnabled);
    }
}
