package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page that allows installing from this app. The time of asking is kept in
 * prefs "updAsk", so MainActivity.onResume retries the install when the user comes back.
 */
public final class LauncherHandle {
    public final Context context;

    public LauncherHandle(Context context) {
        this.context = context;
    }

    public void launch() {
        TaggedValues.prefs.edit().putLong("updAsk", System.currentTimeMillis()).apply();
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + this.context.getPackageName()));
        this.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
