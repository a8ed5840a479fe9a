package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/**
 * MainActivity's two plain actions: kind 4 opens the system VPN settings (always-on VPN lives
 * there), kind 5 leaves the app the way the system back does at the top level.
 */
public final class ActivityLambda implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityLambda(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 4) {
            try {
                this.activity.startActivity(new Intent(Settings.ACTION_VPN_SETTINGS));
            } catch (ActivityNotFoundException e) {
                this.activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        } else {
            this.activity.finish();
        }
    }
}
