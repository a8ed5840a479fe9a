package unnamed;

import android.content.pm.PackageInstaller;

/** API 31 settings of the update's install session: updating itself needs no user action when the system allows it. */
public final class Api31Compat {
    private Api31Compat() {}

    public static void configureSession(PackageInstaller.SessionParams params) {
        params.setRequireUserAction(PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED);
    }
}
