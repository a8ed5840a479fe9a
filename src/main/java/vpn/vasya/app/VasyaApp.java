/*
 * Prepares process-wide state at startup: it sets a Go runtime environment variable, stores the
 * application context and the private "vasya" preferences in shared static fields, and creates
 * notification channels. It then restores any saved pending update into UpdateManager's state
 * before launching the update worker.
 */
package vpn.vasya.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.system.Os;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import unnamed.CoroutineUtils;
import unnamed.Failure;
import unnamed.NotificationChannels;
import unnamed.Results;
import unnamed.TaggedValues;
import unnamed.UpdateInfo;
import unnamed.UpdateManager;
import unnamed.UpdateState;
import unnamed.UpdateStatus;
import unnamed.UpdateWorker;
import unnamed.VpnUpdateHelper;

public final class VasyaApp extends Application {

    @Override
    public final void attachBaseContext(final Context base) {
        super.attachBaseContext(base);
        try {
            // This runs in attachBaseContext, which is earlier than onCreate. Any failure is
            // wrapped and discarded so startup continues.
            Os.setenv("GOMAXPROCS", "27", true);
        } catch (Throwable e) {
            Results.failure(e);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        final var context = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        TaggedValues.appContext = context;
        final var sharedPrefs = this.getSharedPreferences("vasya", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPrefs, "getSharedPreferences(...)");
        TaggedValues.prefs = sharedPrefs;

        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final var mgr = this.getSystemService(NotificationManager.class);
            NotificationChannels.prepare();
            final var updatesChannel = NotificationChannels.createUpdatesChannel();
            NotificationChannels.configureUpdatesChannel(updatesChannel);
            mgr.createNotificationChannel(updatesChannel);
            NotificationChannels.prepare();
            final var vpnChannel = NotificationChannels.createVpnChannel();
            NotificationChannels.configureVpnChannel(vpnChannel);
            mgr.createNotificationChannel(vpnChannel);
        }

        // Restore the pending update state saved in preferences.
        UpdateManager.appContext = this.getApplicationContext();

        final var prefs = TaggedValues.prefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            // The helper always throws, so this throw is never reached; it only ends the branch
            // for the compiler.
            throw null;
        }
        final var raw = prefs.getString("upd", null);

        final UpdateInfo pending;
        if (raw != null) {
            Object parsed;
            try {
                parsed = VpnUpdateHelper.parseUpdateInfo(new JSONObject(raw));
            } catch (Throwable e) {
                parsed = Results.failure(e);
            }
            // A JSON or parse error yields a Failure, which becomes null here, so a corrupt "upd"
            // entry is handled like a missing one and cleared below.
            pending = (UpdateInfo) (parsed instanceof Failure ? null : parsed);
        } else {
            pending = null;
        }

        if ((pending != null) && VpnUpdateHelper.isNewerThanBaseVersion(pending.version)) {
            final var file = UpdateManager.apkFile(pending);
            final var size = pending.size;

            // This only sets the state if it is still null. If the file length equals the expected
            // size (for example 1000 of 1000 bytes), the update is READY. Otherwise it is WAITING,
            // with the part file's current length (for example 400) as progress.
            UpdateManager.updateState.compareAndSet(
                    null, (file.length() == size)
                            ? new UpdateStatus(pending, UpdateState.READY, size, "")
                            : new UpdateStatus(pending, UpdateState.WAITING, UpdateManager.partFile(pending).length(), "")
            );
        } else {
            // Reached when nothing is stored, parsing failed, or the stored version is not newer
            // than the base version.
            UpdateManager.clearPendingUpdate(this);
        }

        // Launched last, after the update state has been restored or cleared.
        CoroutineUtils.launch(
                UpdateManager.scope,
                null,
                new UpdateWorker(2, null, 1),
                3
        );
    }
}
