/*
 * Robolectric test checking that an offered update waits on mobile data and downloads on Wi-Fi to
 * READY. It then checks the file size, the stored offer and the ready notification. setNetwork and
 * await are shared with UpdateInstallTest and UpdateRefusalTest: one drives the
 * ConnectivityManager shadow, the other polls the static UpdateManager.updateState.
 */
package vpn.vasya.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.StandInServer;
import unnamed.TaggedValues;
import unnamed.UpdateManager;
import unnamed.UpdateState;
import unnamed.UpdateStatus;

@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {

    /** Wi-Fi, unmetered (the network the download may use on its own), or mobile data. */
    static void setNetwork(boolean wifi) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Only Wi-Fi also gets NOT_METERED, the capability under which the download may run on its
        // own.
        shadowOf(caps).addTransportType(wifi ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (wifi) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Besides storing the capabilities for later queries, this hands the change straight to
        // every registered NetworkCallback.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
    }

    /** Idles the main looper until the update reaches one of the phases (at most ~10 s). */
    static UpdateStatus await(UpdateState... phases) throws InterruptedException {
        // 100 rounds with 100 ms sleeps give the roughly 10 s limit. Each round first idles the
        // main looper so posted state changes land.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            UpdateStatus s = UpdateManager.updateState.getValue();
            // A null state matches no phase, so polling goes on.
            for (UpdateState p : phases) if (s != null && s.phase == p) return s;
            Thread.sleep(100);
        }
        // Failing with the last state shows where the update stopped.
        throw new AssertionError("update state: " + UpdateManager.updateState.getValue());
    }

    @Test
    public void offeredUpdateDownloadsToReadyAndNotifies() throws Exception {
        UpdateManager.INSTANCE.onUpdateAvailable(null);
        StandInServer server = new StandInServer(0);
        try {
            byte[] file = new byte[300_000];
            // The bytes follow (i*7) mod 256: for example, i=37 gives 259, stored as 3.
            for (int i = 0; i < file.length; i++) file[i] = (byte) (i * 7);
            server.setUpdate("1.4.0", file, "• Быстрее\n• Меньше батареи", "normal");
            TaggedValues.prefs.edit().putString("apiBases", server.base())
                    .putString("secret", server.createAccount()).putString("via", "account").apply();
            // Mobile data is set before MainActivity starts, so the offer first meets a metered
            // network.
            setNetwork(false);
            Robolectric.buildActivity(MainActivity.class).setup();
            // Offered on mobile data: it waits; Wi-Fi starts the download.
            assertEquals(0, await(UpdateState.WAITING).bytes);
            setNetwork(true);
            // FAILED is awaited too, so a broken download ends the wait at once and its error
            // becomes the assertion message.
            UpdateStatus ready = await(UpdateState.READY, UpdateState.FAILED);
            assertEquals(ready.error, UpdateState.READY, ready.phase);
            assertEquals(file.length, UpdateManager.apkFile(ready.update).length());
            // The regex keeps only the "version" value of the stored "upd" JSON. If "upd" is
            // missing, the default "" has no match and stays "", so the check fails.
            assertEquals("1.4.0", TaggedValues.prefs.getString("upd", "").replaceAll(".*\"version\":\"([^\"]+)\".*", "$1"));
            NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            Notification n = null;
            // The notification is polled under id 2, up to 50 times at 100 ms, before the test
            // gives up.
            for (int i = 0; i < 50 && (n = shadowOf(manager).getNotification(2)) == null; i++) Thread.sleep(100);
            assertNotNull(n);
            assertEquals("Готово обновление Вася VPN 1.4.0", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Обновить", n.actions[0].title.toString());
        } finally {
            server.stop();
        }
    }
}
