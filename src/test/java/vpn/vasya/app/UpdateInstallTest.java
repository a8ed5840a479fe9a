/*
 * Robolectric test of installing a READY update. The required-update screen asks for the install
 * permission, then a PackageInstaller session is committed, and UpdateReceiver maps each
 * INSTALL_RESULT status onto UpdateManager.updateState. The download is skipped: a 5-byte file is
 * written at apkFile and READY is set directly. The Compose UI is driven through ComposeView's
 * find, get and click. result() sends one status broadcast; idle() drains the main looper between
 * steps.
 */
package vpn.vasya.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ComposeView;
import unnamed.UpdateInfo;
import unnamed.UpdateManager;
import unnamed.UpdateState;
import unnamed.UpdateStatus;

@RunWith(RobolectricTestRunner.class)
public class UpdateInstallTest {

    @Test
    public void installAsksPermissionCommitsASessionAndHandlesEachResult() throws Exception {
        VasyaApp app = (VasyaApp) RuntimeEnvironment.getApplication();
        UpdateManager.INSTANCE.onUpdateAvailable(null);
        UpdateDownloadTest.setNetwork(false); // mobile data: a refused file waits for Wi-Fi
        // The URL is never fetched here. Size 5 matches the five bytes written below, and level
        // "required" is what opens the blocking screen.
        UpdateInfo info = new UpdateInfo("1.6.0", "http://127.0.0.1:9/u.apk", 5, "ab".repeat(32), "• Новое", "required", "");
        File apk = UpdateManager.apkFile(info);
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[5]);
        // Setting the static state to READY with 5 bytes skips the download.
        UpdateManager.updateState.setValue(new UpdateStatus(info, UpdateState.READY, 5, ""));

        // A required update opens its screen; "Обновить" first asks for the install permission.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The first child of the content view is the ComposeView, whose root() exposes the
        // rendered texts.
        ComposeView view = (ComposeView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        idle();
        assertNotNull(view.root().find("Нужно обновиться"));
        view.root().get("Обновить").click();
        idle();
        assertNotNull(view.root().find("Разреши установку из Вася VPN"));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // pause().resume() brings the activity back after the grant, and the resume carries on
        // with the install.
        controller.pause().resume();

        // Back with the permission: the APK goes into a committed session. The shadow installer
        // answers at once without a status, which the receiver reads as a failure (1): READY again.
        Intent answer = null;
        // The session result arrives as a broadcast; polls for the INSTALL_RESULT action up to 50
        // times at 100 ms.
        for (int i = 0; i < 50 && answer == null; i++) {
            Thread.sleep(100);
            idle();
            for (Intent b : shadowOf(app).getBroadcastIntents()) if ("vpn.vasya.app.INSTALL_RESULT".equals(b.getAction())) answer = b;
        }
        assertEquals(UpdateReceiver.class.getName(), answer.getComponent().getClassName());
        idle();
        UpdateStatus failed = UpdateManager.updateState.getValue();
        // Status 1, PackageInstaller.STATUS_FAILURE, keeps the file and returns to READY with an
        // error that the screen shows.
        assertEquals(UpdateState.READY, failed.phase);
        assertEquals("Не получилось обновиться. Попробуй ещё раз.", failed.error);
        assertNotNull(view.root().find(failed.error));

        // -1 starts the installer's confirmation; 0 changes nothing; 4 drops the file and fails.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        // -1 is STATUS_PENDING_USER_ACTION: the receiver starts the EXTRA_INTENT it carries.
        result(app, -1, confirm);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(confirm.getAction(), started.getAction());
        // Starting an activity from a receiver's non-activity context requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        result(app, 0, null);
        // Status 0, STATUS_SUCCESS, leaves the very same state object in place.
        assertSame(failed, UpdateManager.updateState.getValue());
        result(app, 4, null);
        // Status 4, STATUS_FAILURE_INVALID, deletes the file and moves to FAILED.
        assertEquals(UpdateState.FAILED, UpdateManager.updateState.getValue().phase);
        assertEquals("Файл обновления повреждён — скачаю заново.", UpdateManager.updateState.getValue().error);
        assertFalse(apk.exists());
    }

    private static void result(VasyaApp app, int status, Intent confirm) {
        // Builds the result a session would send: explicit to UpdateReceiver, with EXTRA_STATUS,
        // plus the confirmation intent when one is given.
        Intent intent = new Intent(app, UpdateReceiver.class).setAction("vpn.vasya.app.INSTALL_RESULT")
                .putExtra(PackageInstaller.EXTRA_STATUS, status);
        if (confirm != null) intent.putExtra(Intent.EXTRA_INTENT, confirm);
        app.sendBroadcast(intent);
        idle();
    }

    private static void idle() {
        // Several passes also run tasks that earlier tasks post.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
