/*
 * Robolectric tests that drive MainActivity against a StandInServer backend and a local HttpServer
 * that answers every path with "мур". The first test covers one connection from start to finish:
 * power tap, the VPN consent request, then starting VasyaVpnService with the saved config. It then
 * sends HTTP through the SOCKS inbound published in VpnStatus.config, re-applies a changed DNS
 * setting, and stops everything with a second tap. The second test checks that missing access
 * gives an error and starts nothing. Both tests share the static VpnStatus and TaggedValues.prefs,
 * so tearDown resets the status and stops the servers and the core.
 */
package vpn.vasya.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import server.StandInServer;
import unnamed.ComposeView;
import unnamed.ProxyConfig;
import unnamed.TaggedValues;
import unnamed.VpnStatus;

/**
 * Services are not run by Robolectric on their own. Each one is built by hand from the intent the
 * app started, so the test decides when onStartCommand happens.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /**
     * A fresh backend per test on a free port, holding one account and one location.
     */
    private StandInServer server;
    /**
     * Its port serves two roles: it is the location's endpoint port, and it is the destination
     * requested through the SOCKS inbound.
     */
    private HttpServer web;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0);
        web = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The body is the UTF-8 bytes of "мур", which are three Cyrillic letters of 2 bytes each,
        // giving 6 bytes. A decoded response can therefore be checked with endsWith("мур").
        web.createContext("/", ex -> {
            byte[] b = "мур".getBytes(StandardCharsets.UTF_8);
            // The body length is given exactly, so the response has a fixed length.
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        web.start();
        // One location whose endpoint is local; the session is an account on the stand-in server.
        server.setLocations(new JSONArray().put(new JSONObject().put("id", 1).put("n", "Дом").put("cc", "ru")
                .put("eps", new JSONArray().put(new JSONObject().put("protocol", "vless").put("host", "127.0.0.1")
                        .put("port", web.getAddress().getPort()).put("secret", "0f0e0d0c-0b0a-4908-8706-050403020100")))));
        // apiBases points the app at this backend, and secret is a bearer known to it. Without a
        // known bearer, StandInServer answers every /api/app request with 401.
        TaggedValues.prefs.edit().putString("apiBases", server.base()).putString("secret", server.createAccount())
                .putString("via", "account").apply();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the core the service may have started before the HTTP servers go away. The status
        // is reset because VpnStatus is static and would otherwise carry into the next test.
        libxray.Libxray.stop();
        VpnStatus.status.setValue("idle");
        web.stop(0);
        server.stop();
    }

    @Test
    public void powerButtonConnectsThroughXrayAndTapAgainStopsAll() throws Exception {
        // An active subscription; both limit and used are 0.
        server.setSubscription(true, 0, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity's content root holds the ComposeView as its first child; view.root()
        // queries its rendered tree by text.
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The profile comes from the backend, and the power button is only tapped once it has
        // loaded.
        settle(() -> activity.getViewModel().getProfile().getValue() != null);

        view.root().get("⏻").click();
        ShadowActivity.IntentForResult consent = null;
        // Each settle(() -> true) idles the looper four times with three 100 ms sleeps, about 0.3
        // s, so this loop waits up to about 15 s. Any started activity other than the VPN prepare
        // request is discarded by resetting consent to null.
        for (int i = 0; i < 50 && consent == null; i++) {
            settle(() -> true);
            consent = shadowOf(activity).getNextStartedActivityForResult();
            if (consent != null && consent.requestCode != activity.vpnPrepareLauncher.requestCode) consent = null;
        }
        assertNotNull("consent asked", consent);
        // The location label and the "on" flag are saved before consent is given, and no service
        // is started until then.
        assertEquals("Авто · 1 локация", TaggedValues.prefs.getString("lastName", null));
        assertTrue(TaggedValues.prefs.getBoolean("on", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        // A null prepare result makes VpnService.prepare report that no further consent is needed
        // once the result arrives.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);

        // The service intent carries the config string that was also stored under prefs "cfg".
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TaggedValues.prefs.getString("cfg", null), start.getStringExtra("config"));
        // The flags are 0 and the startId is 1; later intents reuse this controller with startId
        // 2.
        ServiceController<VasyaVpnService> service = Robolectric.buildService(VasyaVpnService.class, start).create().startCommand(0, 1);
        settle(() -> "connected".equals(VpnStatus.status.getValue()));
        assertEquals("Авто · 1 локация", VpnStatus.detail.getValue());
        // Holds the local SOCKS inbound's port, username and password; the reference is kept to
        // compare against after the reopen.
        ProxyConfig inbound = VpnStatus.config;
        String answer = throughSocks(inbound, inbound.username, web.getAddress().getPort());
        // The answer is the raw HTTP response that follows the 14 handshake bytes, so it starts
        // with the status line and ends with the body.
        assertTrue(answer, answer.startsWith("HTTP/1.1 200") && answer.endsWith("мур"));
        // the inbound wants its own user and password
        assertThrows("a wrong user passed", Throwable.class, () -> throughSocks(inbound, "someone-else", web.getAddress().getPort()));
        // Once connected, the screen shows the same status text that MainScreenTest expects for
        // "connected".
        assertNotNull(view.root().find("\u0417\u0430\u0449\u0438\u0449\u0435\u043d\u043e"));

        // A changed setting is re-applied to the running VPN: a new config, the old inbound closed.
        TaggedValues.prefs.edit().putString("dns", "quad9").apply();
        // After the dns change is saved, syncStatus must start the service again with reopen=true
        // and a config that contains 9.9.9.9.
        activity.getViewModel().syncStatus(false);
        settle(() -> true);
        Intent reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(reopen.getBooleanExtra("reopen", false) && reopen.getStringExtra("config").contains("9.9.9.9"));
        service.withIntent(reopen).startCommand(0, 2);
        // This compares references, so it waits until the service publishes a new config object;
        // inbound still names the old one.
        settle(() -> VpnStatus.config != inbound);
        assertEquals("connected", VpnStatus.status.getValue());
        assertTrue(throughSocks(VpnStatus.config, VpnStatus.config.username, web.getAddress().getPort()).endsWith("мур"));
        // The old inbound's port must no longer accept connections after the reopen.
        assertClosed(inbound.port);

        // The port is read before stopping, because VpnStatus.config becomes null afterwards.
        int port = VpnStatus.config.port;
        view.root().get("⏻").click();
        settle(() -> true);
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("stop", stop.getAction());
        service.withIntent(stop).startCommand(0, 2);
        settle(() -> "idle".equals(VpnStatus.status.getValue()));
        assertNull(VpnStatus.config);
        // isStoppedBySelf holds only if the service called stopSelf while handling the stop
        // intent.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The default is true, so this only passes if "on" was explicitly saved as false.
        assertFalse(TaggedValues.prefs.getBoolean("on", true));
        assertClosed(port);
    }

    /**
     * A refused connect throws IOException and passes; a connect that succeeds means something
     * still listens on the port, and the test fails.
     */
    private static void assertClosed(int port) {
        try {
            new Socket("127.0.0.1", port).close();
            fail("the inbound still listens");
        } catch (IOException closed) {
            // Xray stopped
        }
    }

    /**
     * Each case builds a new activity on the same backend. Only the subscription changes between
     * cases.
     */
    @Test
    public void selectRouteRefusesWithoutAccessAndNothingStarts() throws Exception {
        // No subscription, then one whose gigabytes are used up.
        String[][] cases = {{"0", "0", "\u0414\u043e\u0441\u0442\u0443\u043f \u0437\u0430\u043a\u043e\u043d\u0447\u0438\u043b\u0441\u044f — продли его, чтобы подключиться."},
                {"10", "10", "Гигабайты закончились — докупи в кабинете."}};
        for (String[] c : cases) {
            // Both cases pass active=false, yet the expected messages differ, so the app's text
            // depends on limit and used as well.
            server.setSubscription(false, Long.parseLong(c[0]), Long.parseLong(c[1]));
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            settle(() -> activity.getViewModel().getProfile().getValue() != null);
            view.root().get("⏻").click();
            // This waits until the view model's error message is non-empty, then compares the
            // whole text.
            settle(() -> !activity.getViewModel().getErrorMessage().getValue().isEmpty());
            assertEquals(c[2], activity.getViewModel().getErrorMessage().getValue());
            // An ended subscription shows as such on the main screen.
            assertNotNull(view.dump(), view.root().find("\u0414\u043e\u0441\u0442\u0443\u043f \u0437\u0430\u043a\u043e\u043d\u0447\u0438\u043b\u0441\u044f"));
            // Drains every activity started for a result; none of them may be the VPN prepare
            // request.
            for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
                assertTrue(r.requestCode != activity.vpnPrepareLauncher.requestCode);
            }
            // Refusal must leave no service started, no saved config and the status at idle.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
            assertNull(TaggedValues.prefs.getString("cfg", null));
            assertEquals("idle", VpnStatus.status.getValue());
        }
    }

    // HTTP GET through the SOCKS5 inbound (user/password auth); an answer shorter than 4 bytes means refused.
    private static String throughSocks(ProxyConfig p, String user, int port) throws IOException {
        // The connection goes to the inbound's own port; the port argument is only the target
        // named in the CONNECT request.
        try (Socket s = new Socket("127.0.0.1", p.port)) {
            // A 5 s read timeout makes a silent proxy fail with SocketTimeoutException rather than
            // hang the test.
            s.setSoTimeout(5000);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // The SOCKS5 greeting is version 5, one method, method 2 (username/password). It is
            // followed by the auth sub-request, version 1 and the user length. The length is cast
            // to a byte, so it only fits names of up to 255 ASCII characters.
            b.write(new byte[]{5, 1, 2, 1, (byte) user.length()});
            b.write(user.getBytes(StandardCharsets.US_ASCII));
            // write(int) keeps only the low byte of the password length.
            b.write(p.password.length());
            b.write(p.password.getBytes(StandardCharsets.US_ASCII));
            b.write(new byte[]{5, 1, 0, 1, 127, 0, 0, 1, (byte) (port >> 8), (byte) port});
            // Greeting, auth, CONNECT and the GET are all sent in one write before any reply is
            // read. HTTP/1.0 without keep-alive lets the far side close after one answer.
            b.write("GET / HTTP/1.0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            s.getOutputStream().write(b.toByteArray());
            // Reads until the connection closes, or until the 5 s timeout throws.
            byte[] answer = s.getInputStream().readAllBytes();
            // The replies come in this order: method choice [5,2], then auth status [1,status], so
            // answer[3] is the auth result. Next comes the CONNECT reply [5,rep,0,1, four address
            // bytes, two port bytes], so answer[5] is rep. 2 + 2 + 10 = 14 bytes precede the HTTP
            // data.
            assertTrue("auth and connect accepted", answer.length > 14 && answer[3] == 0 && answer[5] == 0);
            return new String(answer, 14, answer.length - 14, StandardCharsets.UTF_8);
        }
    }

    // Runs the main looper until done (at most ~10 s).
    static void settle(BooleanSupplier done) throws InterruptedException {
        // 100 rounds of 100 ms give about 10 s. Unlike MainScreenTest.settle, this returns quietly
        // on timeout, and the assertion that follows reports the failure.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // i >= 3 forces at least four idle passes, so settle(() -> true) works as a short
            // fixed wait.
            if (i >= 3 && done.getAsBoolean()) return;
            Thread.sleep(100);
        }
    }
}
