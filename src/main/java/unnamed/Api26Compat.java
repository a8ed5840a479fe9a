package unnamed;

import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

/** API 26 settings of the update's install session: the user asked for the install. */
public final class Api26Compat {
    private Api26Compat() {}

    public static void configureSession(PackageInstaller.SessionParams params) {
        params.setInstallReason(PackageManager.INSTALL_REASON_USER);
    }
}
