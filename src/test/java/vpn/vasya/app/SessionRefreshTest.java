/*
 * Builds a logged-in MainActivity against a StandInServer through start, then uses waitFor to wait
 * until server data appears in the Compose tree. The first test checks the location name and the
 * absence of one message. It also checks that petting raises the fish count from 0 to 1 and that
 * the flock row then opens the achievements screen. The second test swaps the JVM's default
 * ProxySelector so that HTTP requests fail while other sockets still connect, and checks that
 * petting still reaches the server. The original selector is restored in finally.
 */
package vpn.vasya.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import unnamed.ComposeView;
import unnamed.TaggedValues;
import unnamed.UiNode;

/**
 * An account session: at start the profile, locations and stats come from the server; petting Vasya adds a fish,
 * also when only a temporary tunnel through a known location reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRefreshTest {

    @Test
    public void accountSessionShowsServerDataAndPettingAddsAFish() throws Exception {
        StandInServer server = new StandInServer(0);
        try {
            ComposeView view = start(server);
            UiNode root = waitFor(view, "Амстердам");
            // With the subscription set to true in start, this message must be absent.
            assertNull(root.find("\u0414\u043e\u0441\u0442\u0443\u043f \u0437\u0430\u043a\u043e\u043d\u0447\u0438\u043b\u0441\u044f"));
            // Waiting for the count 0 first makes the click land after the stats have loaded.
            waitFor(view, "🐟 0").get("Погладь Васю").click();
            // the pet row becomes the flock's and opens it, and Vasya purrs
            assertNotNull(waitFor(view, "🐟 1").find("Стая Васи"));
            assertNotNull(view.root().find("\u041c\u0440\u0440! \u0415\u0449\u0451!"));
            view.root().get("🏆 Стая Васи").click();
            waitFor(view, "ДОСТИЖЕНИЯ");
        } finally {
            server.stop();
        }
    }

    @Test
    public void withNoDirectRouteTheRequestGoesThroughATemporaryTunnel() throws Exception {
        StandInServer server = new StandInServer(0);
        ProxySelector direct = ProxySelector.getDefault();
        try {
            ComposeView view = start(server);
            UiNode root = waitFor(view, "🐟 0");
            // Direct HTTP now fails; plain sockets (the tunnel's SOCKS inbound and its way out) still work.
            ProxySelector.setDefault(new ProxySelector() {
                public List<Proxy> select(URI uri) {
                    return uri.getScheme().startsWith("http")
                            ? Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)))
                            : Collections.singletonList(Proxy.NO_PROXY);
                }

                // Failures are ignored; the selector's answer never changes.
                public void connectFailed(URI uri, SocketAddress sa, IOException e) {
                }
            });
            root.get("Погладь Васю").click();
            waitFor(view, "🐟 1");
        } finally {
            // Restores the JVM-wide default so that later tests in the same process connect
            // directly.
            ProxySelector.setDefault(direct);
            server.stop();
        }
    }

    private static ComposeView start(StandInServer server) throws Exception {
        // Subscription, one location (id 7) and a new account secret, with "via" set to "account".
        // All of these are set before the activity is built, so its start-up load sees them.
        server.setSubscription(true, 0, 0);
        server.setLocations(new JSONArray().put(new JSONObject().put("id", 7).put("n", "Амстердам").put("cc", "nl")
                .put("eps", new JSONArray().put(new JSONObject().put("protocol", "vless").put("host", "127.0.0.1").put("port", 9)))));
        TaggedValues.prefs.edit().putString("apiBases", server.base()).putString("secret", server.createAccount())
                .putString("via", "account").apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static UiNode waitFor(ComposeView view, String text) throws InterruptedException {
        // Polls at most 100 times, 100 ms apart, running the main looper each time. root() can be
        // null before the first composition.
        for (int i = 0; i < 100 && (view.root() == null || view.root().find(text) == null); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        view.root().get(text);
        // Returns the root read afresh after the wait, not one captured inside the loop.
        return view.root();
    }
}
