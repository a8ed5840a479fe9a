/*
 * Each test calls start, which spins up a StandInServer with the given locations and stores an
 * account session in prefs. It then opens MainActivity and waits until the "Все локации" row shows
 * the number of locations. openList taps "Локации" and waits for the "← Назад" label, and tests
 * detect that the list closed when that label disappears. Waits use MainScreenTest.settle, which
 * fails with a dump of the screen after about 5 s. location builds one API entry with a single
 * vless endpoint on 127.0.0.1.
 */
package vpn.vasya.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import unnamed.ComposeView;
import unnamed.TaggedValues;
import unnamed.VpnStatus;

/** The locations list of an account's profile: choosing a location or "auto", the ping badges, refreshing the list. */
@RunWith(RobolectricTestRunner.class)
public class LocationsTest {
    private StandInServer server;
    /**
     * A loopback listener that the ping test must reach; tearDown closes it.
     */
    private ServerSocket open;

    /**
     * The status is reset because the first test sets the static VpnStatus to "connecting".
     */
    @After
    public void tearDown() throws Exception {
        VpnStatus.status.setValue("idle");
        if (open != null) open.close();
        if (server != null) server.stop();
    }

    @Test
    public void choosingALocationStoresItsIdAndGoesBackUnlessAVpnRuns() throws Exception {
        // Two "standard" locations and one "reserve" location, so start waits for the count 3.
        ComposeView view = start(new JSONArray().put(location(11, "Москва", 1, "standard")).put(location(12, "Рига", 2, "standard"))
                .put(location(13, "Запасная", 3, "reserve")));
        openList(view);
        // "Авто" counts the two ordinary exits; the reserve location is listed in the reserve section.
        assertNotNull(view.root().get("Авто").find("2 выхода"));
        List<String> texts = view.root().texts();
        int reserve = texts.indexOf("🛟 Резервный канал");
        assertTrue(reserve >= 0 && texts.indexOf("Запасная") > reserve);
        // No reserve bytes are left, so the reserve row says it is used up; ordinary rows have no subtitle.
        assertEquals(1, java.util.Collections.frequency(texts, "гигабайты закончились — докупи в кабинете"));
        view.root().get("Рига").click();
        // The list closed once its back label is gone.
        MainScreenTest.settle(view, () -> view.root().find("← Назад") == null);
        // prefs "loc" holds the chosen location id; the default 0 is not used by any location
        // here.
        assertEquals(12, TaggedValues.prefs.getInt("loc", 0));
        assertTrue(view.root().get("Локации").get("Рига").checked);

        openList(view);
        assertTrue(view.root().get("Рига").checked);
        view.root().get("Авто").click();
        MainScreenTest.settle(view, () -> view.root().find("← Назад") == null);
        // Choosing "Авто" is stored as -1.
        assertEquals(-1, TaggedValues.prefs.getInt("loc", 0));

        // While a VPN runs, a choice is applied to it and the list stays open.
        VpnStatus.status.setValue("connecting");
        openList(view);
        view.root().get("Москва").click();
        // This waits on the checked state rather than on the list closing, because the list stays
        // open while a VPN runs.
        MainScreenTest.settle(view, () -> view.root().get("Москва").checked);
        assertEquals(11, TaggedValues.prefs.getInt("loc", 0));
        assertNotNull(view.root().find("← Назад"));
    }

    @Test
    public void pingTestShowsMillisecondsOrNoAnswerPerLocation() throws Exception {
        // The backlog of 5 lets TCP handshakes complete even though accept is never called, so
        // connections to this port succeed.
        open = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        // A port that was free a moment ago and is then closed, so connections to it are refused.
        ServerSocket gone = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        int closed = gone.getLocalPort();
        gone.close();
        ComposeView view = start(new JSONArray().put(location(21, "Москва", open.getLocalPort(), "standard"))
                .put(location(22, "Рига", closed, "standard")));
        openList(view);
        // Before the check is run, no row shows "нет ответа".
        assertNull(view.root().get("Рига").find("нет ответа"));
        view.root().get("Проверить пинг").click();
        MainScreenTest.settle(view, () -> view.root().get("Рига").find("нет ответа") != null);
        // Москва's badge must be digits followed by " мс".
        assertTrue(view.root().get("Москва").find(" мс").text.matches("\\d+ мс"));
        assertNull(view.root().get("Москва").find("нет ответа"));
    }

    @Test
    public void refreshButtonReloadsTheListAndShowsTheNotice() throws Exception {
        ComposeView view = start(new JSONArray().put(location(31, "Москва", 1, "standard")));
        openList(view);
        // The backend now has two locations, but the screen keeps the one it loaded until the
        // refresh button is tapped.
        server.setLocations(new JSONArray().put(location(31, "Москва", 1, "standard")).put(location(32, "Рига", 2, "standard")));
        assertNull(view.root().find("Рига"));
        view.root().get("Обновить список").click();
        // The wait passes only once the new row and the notice are both on screen.
        MainScreenTest.settle(view, () -> view.root().find("Рига") != null && view.root().find("Список обновлён") != null);
    }

    private ComposeView start(JSONArray locations) throws Exception {
        server = new StandInServer(0);
        server.setLocations(locations);
        TaggedValues.prefs.edit().putString("apiBases", server.base()).putString("secret", server.createAccount())
                .putString("via", "account").apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The number of locations as text, e.g. "3" for three entries, looked for under "Все
        // локации".
        String count = String.valueOf(locations.length());
        MainScreenTest.settle(view, () -> view.root().get("Все локации").find(count) != null);
        return view;
    }

    private static void openList(ComposeView view) throws InterruptedException {
        view.root().get("Локации").click();
        MainScreenTest.settle(view, () -> view.root().find("← Назад") != null);
    }

    /**
     * kind goes into "k", and eps holds one vless endpoint on the given port.
     */
    private static JSONObject location(int id, String name, int port, String kind) throws Exception {
        JSONObject ep = new JSONObject().put("protocol", "vless").put("host", "127.0.0.1").put("port", port);
        return new JSONObject().put("id", id).put("n", name).put("cc", "ru").put("k", kind)
                .put("eps", new JSONArray().put(ep));
    }
}
