/*
 * Starts MainActivity with an account session against one StandInServer, then uses Robolectric's
 * clock to jump five minutes ahead twice. The first jump happens with that server stopped, the
 * second with prefs "apiBases" pointed at a second server that has no such account. After the
 * first jump the no-connection message shows, but the secret and the location stay. After the
 * second the secret and profile are cleared, the VPN reads as not connected and "via" becomes
 * "key". Both servers are stopped in finally.
 */
package vpn.vasya.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import unnamed.ComposeView;
import unnamed.TaggedValues;
import unnamed.VpnViewModel;

/** The 5-minute refresh: with no answer the session and profile stay; a 401 ends the session. */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {

    @Test
    public void noAnswerKeepsTheProfileAndA401EndsTheSession() throws Exception {
        StandInServer server = new StandInServer(0);
        StandInServer other = new StandInServer(0);
        try {
            server.setSubscription(true, 0, 0);
            // One location with a name, so that the loaded profile can be seen on screen.
            server.setLocations(new JSONArray().put(new JSONObject().put("id", 7).put("n", "Амстердам").put("cc", "nl")
                    .put("eps", new JSONArray().put(new JSONObject().put("protocol", "vless").put("host", "127.0.0.1").put("port", 9)))));
            String secret = server.createAccount();
            TaggedValues.prefs.edit().putString("apiBases", server.base()).putString("secret", secret).putString("via", "account").apply();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            VpnViewModel vm = activity.getViewModel();
            // Waits until the profile has loaded and the location name is drawn.
            SessionRefreshTest.waitFor(view, "Амстердам");

            server.stop();
            // idleFor moves the main looper's clock five minutes ahead and runs what came due,
            // which brings on the periodic refresh.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            assertNotNull(SessionRefreshTest.waitFor(view, "Нет связи с сервером"));
            assertEquals(secret, TaggedValues.loadSecret());
            assertNotNull(view.root().find("Амстердам"));

            // The account is unknown to the server that answers now.
            TaggedValues.prefs.edit().putString("apiBases", other.base()).apply();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            // The refresh finishes after a delay, so this polls up to 100 times, 100 ms apart,
            // running the looper between sleeps, until the secret is gone.
            for (int i = 0; i < 100 && TaggedValues.loadSecret() != null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNull(TaggedValues.loadSecret());
            assertNull(vm.getProfile().getValue());
            assertFalse(vm.isConnected().getValue());
            // Ending the session puts "via" back to "key".
            assertEquals("key", TaggedValues.prefs.getString("via", null));
        } finally {
            server.stop();
            other.stop();
        }
    }
}
