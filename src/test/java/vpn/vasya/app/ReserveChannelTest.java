/*
 * Starts a real TURN server (the turnserver binary) on a loopback port, a RelayPeer and a
 * StandInServer for each test. It checks that choosing the reserve location makes
 * VpnViewModel.selectRoute build a route through that relay. startRelay brings the three up in
 * that order. reserveChosen sets up an account, a subscription, location 7 and the relay details
 * the API returns. stopAll stops the VPN core and relay, then api, peer and turn, the reverse of
 * start-up. The first test fetches a page twice through the VPN service's proxy and then checks
 * that stopping the service closes the relay. The second checks the messages for a damaged tunnel
 * key and a refused allocation.
 */
package vpn.vasya.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import libxray.Libxray;
import server.RelayPeer;
import server.StandInServer;
import unnamed.ApiClient;
import unnamed.ProxyConfig;
import unnamed.RelayClient;
import unnamed.ReserveRelay;
import unnamed.SocketHandle;
import unnamed.SocksHttp;
import unnamed.TaggedValues;
import unnamed.VpnStatus;
import unnamed.VpnViewModel;

/** The reserve location through coturn on loopback and the relay peer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReserveChannelTest {
    /**
     * Holds the pid, user database and log files, and is deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * A new key for each test instance. The peer is built with it and the API hands it out as
     * tunnelKey, so the two match unless a test cuts it.
     */
    private final String key = RelayPeer.newKey();
    private int turnPort;
    private Process turn;
    private RelayPeer peer;
    private StandInServer api;

    @Before
    public void startRelay() throws Exception {
        // Port 0 makes the OS pick a free UDP loopback port. The socket is closed again so
        // turnserver can bind that number.
        try (DatagramSocket d = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            turnPort = d.getLocalPort();
        }
        File dir = tmp.getRoot();
        // Long-term credentials, user vasya with password secret in realm vasya. Loopback peers
        // are allowed so the relay can reach the peer on 127.0.0.1. TLS and DTLS are off, and
        // output goes to the log file in the temp folder.
        turn = new ProcessBuilder("turnserver", "-n", "--listening-ip=127.0.0.1", "--listening-port=" + turnPort,
                "--relay-ip=127.0.0.1", "--lt-cred-mech", "--user=vasya:secret", "--realm=vasya", "--allow-loopback-peers",
                "--no-tls", "--no-dtls", "--no-cli", "--pidfile=" + new File(dir, "pid"), "--userdb=" + new File(dir, "db"),
                "--log-file=stdout").redirectErrorStream(true).redirectOutput(new File(dir, "log")).start();
        // the TCP listener on the same port comes up together with the UDP one
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", turnPort)) {
                break;
            } catch (IOException e) {
                // Gives up on the 51st failed connect (about 5 s of 100 ms sleeps), or at once if
                // the process has died, and rethrows that connect error.
                if (i == 50 || !turn.isAlive()) throw e;
                Thread.sleep(100);
            }
        }
        peer = new RelayPeer(key, 0);
        api = new StandInServer(0);
    }

    @After
    public void stopAll() throws Exception {
        Libxray.stop();
        ReserveRelay.close();
        api.stop();
        peer.close();
        turn.destroy();
        // destroy asks the process to end. If it is still alive after 5 s, it is killed and waited
        // for up to another 5 s.
        if (!turn.waitFor(5, TimeUnit.SECONDS)) turn.destroyForcibly().waitFor(5, TimeUnit.SECONDS);
    }

    /** Account, paid access, the reserve location (id 7) chosen, the relay the API hands out. */
    private VpnViewModel reserveChosen(String password, String tunnelKey) throws Exception {
        TaggedValues.prefs.edit().putString("apiBases", api.base()).putString("secret", api.createAccount()).apply();
        api.setSubscription(true, 50, 1);
        api.setLocations(new JSONArray().put(new JSONObject().put("id", 7).put("n", "Reserve NL").put("cc", "nl").put("k", "reserve")));
        relay(password, tunnelKey);
        VpnViewModel vm = new VpnViewModel(RuntimeEnvironment.getApplication());
        // Loads the app state from the API on this thread and puts it into the profile, so
        // setLocation(7) and selectRoute can see location 7 without an activity.
        vm.getProfile().setValue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> ApiClient.INSTANCE.fetchAppState(c)));
        vm.setLocation(7);
        return vm;
    }

    private void relay(String password, String tunnelKey) throws Exception {
        // The API's answer for the reserve relay: TURN host and port with the given credentials,
        // the peer's address and port, and the tunnel key. A wrong password or a cut key lets a
        // test drive the failures.
        api.setReserve(new JSONObject().put("host", "127.0.0.1").put("port", turnPort).put("username", "vasya").put("password", password)
                .put("peerAddress", "127.0.0.1").put("peerPort", peer.port()).put("tunnelKey", tunnelKey));
    }

    private static Pair<String, String> selectRoute(VpnViewModel vm) throws InterruptedException {
        // Runs the suspending selectRoute to completion on the test thread. It returns config text
        // and location name, or null when the route fails, as the second test shows.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> vm.selectRoute(c));
    }

    @Test
    public void reserveLocationCarriesRequestsThroughTheTurnRelay() throws Exception {
        // 300 000 bytes from a fixed seed, far more than one datagram holds, so the body has to be
        // split over the relay. Any lost or reordered byte fails assertArrayEquals.
        byte[] page = new byte[300_000];
        new Random(11).nextBytes(page);
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", ex -> {
            ex.sendResponseHeaders(200, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        site.start();
        try {
            VpnViewModel vm = reserveChosen("secret", key);
            Pair<String, String> route = selectRoute(vm);
            // The view model's error message is the assertion text, so a missing route shows why
            // it failed.
            assertEquals(vm.getErrorMessage().getValue(), "Reserve NL", route.getSecond());
            Intent start = new Intent(RuntimeEnvironment.getApplication(), VasyaVpnService.class)
                    .putExtra("config", route.getFirst()).putExtra("name", route.getSecond());
            ServiceController<VasyaVpnService> service = Robolectric.buildService(VasyaVpnService.class, start).create().startCommand(0, 1);
            // Waits until the service publishes its proxy settings in VpnStatus.config.
            ConnectTest.settle(() -> VpnStatus.config != null);
            ProxyConfig proxy = VpnStatus.config;
            String url = "http://127.0.0.1:" + site.getAddress().getPort() + "/page";
            // Two fetches in a row show that the relay carries more than one connection.
            for (int i = 0; i < 2; i++) {
                SocketHandle reply = SocksHttp.INSTANCE.fetch(proxy, "GET", url, Collections.emptyMap(), null);
                assertEquals(200, reply.sessionId);
                assertArrayEquals(page, reply.input.readAllBytes());
                reply.close();
            }
            // stopping the VPN ends the relay session too: its local SOCKS port no longer listens
            int relayPort = RelayClient.serverSocket.getLocalPort();
            // An intent with action "stop" arrives as a second start command, startId 2.
            service.withIntent(new Intent("stop")).startCommand(0, 2);
            ConnectTest.settle(() -> "idle".equals(VpnStatus.status.getValue()));
            assertNull(RelayClient.channel);
            assertThrows(IOException.class, () -> new Socket("127.0.0.1", relayPort).close());
        } finally {
            site.stop(0);
        }
    }

    @Test
    public void brokenTunnelKeyAndRefusedAllocationEndInTheirMessages() throws Exception {
        // Dropping the first two characters of the key leaves a tunnel key that the route builder
        // rejects, so selectRoute returns null with that message.
        VpnViewModel vm = reserveChosen("secret", key.substring(2));
        assertNull(selectRoute(vm));
        assertEquals("Ключ туннеля повреждён", vm.getErrorMessage().getValue());

        // Same key, wrong TURN password: the allocation is refused, and the message begins with
        // the 401 code.
        relay("wrong", key);
        assertNull(selectRoute(vm));
        assertTrue(vm.getErrorMessage().getValue(), vm.getErrorMessage().getValue().startsWith("Резервный сервер отказал: 401"));
        assertNull("the half-built session is closed", RelayClient.channel);
    }
}
