/*
 * Robolectric tests for the quick settings tile and for restarting the VPN from broadcasts. Both
 * share the static VpnStatus, TaggedValues.prefs and ShadowVpnService's prepare result. setUp
 * stores a StandInServer account and a SOCKS config on a free loopback port, so a started
 * VasyaVpnService can bind the Libxray inbound. tearDown stops Libxray and resets the status to
 * idle.
 */
package vpn.vasya.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.os.Binder;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.TileService;
import android.content.Intent;
import android.service.quicksettings.Tile;

import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVpnService;

import server.StandInServer;
import unnamed.TaggedValues;
import unnamed.VpnStatus;

@RunWith(RobolectricTestRunner.class)
public class TileBootTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StandInServer(0);
        int port;
        // Port 0 makes the system pick a free port. Closing the probe socket frees that port again
        // for the config's inbound to bind.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // A stored session and the config of an earlier connection.
        String cfg = new JSONObject().put("inbounds", new JSONArray().put(new JSONObject().put("listen", "127.0.0.1")
                .put("port", port).put("protocol", "socks").put("settings", new JSONObject().put("auth", "password")
                        .put("accounts", new JSONArray().put(new JSONObject().put("user", "u").put("pass", "p"))))))
                .put("outbounds", new JSONArray().put(new JSONObject().put("protocol", "freedom"))).toString();
        TaggedValues.prefs.edit().putString("apiBases", server.base()).putString("secret", server.createAccount())
                .putString("cfg", cfg).putString("lastName", "Дом").apply();
    }

    @After
    public void tearDown() throws Exception {
        // Stops any inbound a connect bound, so its port and accept thread do not outlive the
        // test.
        libxray.Libxray.stop();
        // VpnStatus is static, so a state left by a failed assertion would otherwise carry into
        // the next test.
        VpnStatus.status.setValue("idle");
        server.stop();
    }

    @Test
    public void tileTogglesTheVpnAndOpensTheAppWithoutConsent() throws Exception {
        // The host binds the tile with its quick settings service, which opens activities for it.
        List<PendingIntent> opened = new ArrayList<>();
        // A dynamic proxy acts as the host. startActivity records its PendingIntent (a[1]) and
        // returns null, because add gives true. Every other method answers false if it returns
        // boolean, and null otherwise.
        IQSService host = (IQSService) Proxy.newProxyInstance(IQSService.class.getClassLoader(), new Class<?>[]{IQSService.class},
                (p, m, a) -> m.getName().equals("startActivity") && opened.add((PendingIntent) a[1]) ? null
                        : m.getReturnType() == boolean.class ? (Object) false : null);
        Binder binder = new Binder();
        // attachInterface makes queryLocalInterface return the proxy, so the tile resolves the
        // binder to it without IPC.
        binder.attachInterface(host, "android.service.quicksettings.IQSService");
        VasyaTileService tile = Robolectric.buildService(VasyaTileService.class,
                new Intent().putExtra(TileService.EXTRA_SERVICE, binder).putExtra("token", new Binder())).create().bind().get();
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        assertEquals("Выкл", tile.getQsTile().getSubtitle());

        // The prepare result has not been set yet, so consent is missing. The click must open
        // MainActivity through the host and start no service.
        tile.onClick();
        assertEquals(MainActivity.class.getName(), shadowOf(opened.get(0)).getSavedIntent().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());

        // A null prepare result means VpnService.prepare reports consent as already given.
        ShadowVpnService.setPrepareResult(null);
        tile.onClick();
        // getNextStartedService removes the intent from the queue. The service does not run by
        // itself: the next lines create it with this intent and start id 1.
        Intent start = shadowOf(app).getNextStartedService();
        String name = VpnStatus.detail.getValue();
        assertEquals(name, start.getStringExtra("name"));
        ServiceController<VasyaVpnService> vpn = Robolectric.buildService(VasyaVpnService.class, start).create().startCommand(0, 1);
        ConnectTest.settle(() -> "connected".equals(VpnStatus.status.getValue()));
        // Calling onStartListening again refreshes the tile, as the system does when the panel
        // opens.
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        assertEquals(name, tile.getQsTile().getSubtitle());

        tile.onClick();
        // The stop intent from the third click goes to the same service instance as start id 2.
        vpn.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        ConnectTest.settle(() -> "idle".equals(VpnStatus.status.getValue()));
        tile.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, tile.getQsTile().getState());
        assertEquals("Выкл", tile.getQsTile().getSubtitle());
        assertNull(VpnStatus.config);
    }

    @Test
    public void bootRestartsOnlyWhenOnAndAutostartAllowAndAfterAnUpdateThatRanIt() throws Exception {
        // Consent is granted, so in the four rounds only the two flags decide whether the boot
        // broadcast starts the service.
        ShadowVpnService.setPrepareResult(null);
        for (boolean on : new boolean[]{false, true}) {
            for (boolean autostart : new boolean[]{false, true}) {
                TaggedValues.prefs.edit().putBoolean("on", on).putBoolean("autostart", autostart).commit();
                app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
                // Idling the main looper runs the receiver that the broadcast queued.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Intent start = shadowOf(app).getNextStartedService();
                assertEquals("on=" + on + " autostart=" + autostart, on && autostart, start != null);
                if (start != null) {
                    assertEquals("Дом", start.getStringExtra("name"));
                    // The restart reuses the name from "lastName" and passes the stored "cfg"
                    // through unchanged.
                    assertEquals(TaggedValues.prefs.getString("cfg", null), start.getStringExtra("config"));
                }
            }
        }
        // After the app was replaced: the VPN comes back when it ran before the update, even with "on" off.
        TaggedValues.prefs.edit().putBoolean("on", false).putBoolean("updVpn", true).commit();
        // "autostart" is still true from the last round and "on" is false, so only "updVpn" can
        // cause this start.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(app).getNextStartedService());
        // The default is true, so this check passes only if "updVpn" was written back as false,
        // not removed.
        assertFalse(TaggedValues.prefs.getBoolean("updVpn", true));
        // Without consent nothing starts.
        ShadowVpnService.setPrepareResult(new Intent());
        // A non-null prepare result means consent is needed, so even with both flags on nothing
        // may start.
        TaggedValues.prefs.edit().putBoolean("on", true).putBoolean("autostart", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
