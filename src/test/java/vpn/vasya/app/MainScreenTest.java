package vpn.vasya.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import unnamed.ComposeView;
import unnamed.TaggedValues;
import unnamed.VpnStatus;

/** The main screen through MainActivity: it follows VpnStatus, keeps the open tab, and its fish badge opens the flock. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StandInServer server;

    @After
    public void tearDown() {
        VpnStatus.status.setValue("idle");
        if (server != null) server.stop();
    }

    @Test
    public void mainTabFollowsTheVpnAndItsControlsReachTheirActions() throws Exception {
        server = new StandInServer(0);
        TaggedValues.prefs.edit().putString("apiBases", server.base()).apply();
        ComposeView view = start();
        // Fresh install: the VPN tab is open, the VPN is off.
        assertTrue(view.root().get("VPN").checked);
        assertNotNull(view.root().find("VPN \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d"));
        assertNotNull(view.root().find("\u043d\u0430\u0436\u043c\u0438 \u2014 \u0438 \u044f \u0432\u043a\u043b\u044e\u0447\u0443\u0441\u044c"));

        // The screen follows VpnStatus by itself.
        VpnStatus.status.setValue("connecting");
        settle(view, () -> view.root().find("\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u044e\u0441\u044c\u2026") != null);
        assertNotNull(view.root().find("\u043f\u043e\u0434\u0431\u0438\u0440\u0430\u044e \u043b\u0443\u0447\u0448\u0438\u0439 \u043f\u0443\u0442\u044c\u2026"));
        VpnStatus.status.setValue("connected");
        settle(view, () -> view.root().find("0:00:0") != null);
        assertNotNull(view.root().find("\u0417\u0430\u0449\u0438\u0449\u0435\u043d\u043e"));
        assertNull(view.root().find("\u043d\u0430\u0436\u043c\u0438 \u2014 \u0438 \u044f \u0432\u043a\u043b\u044e\u0447\u0443\u0441\u044c"));
        VpnStatus.status.setValue("idle");
        settle(view, () -> view.root().find("VPN \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d") != null);

        // The open tab is kept in prefs "tab" and restored.
        view.root().get("Настройки").click();
        settle(view, () -> "".equals(TaggedValues.prefs.getString("tab", null)));

        // With an account session: the fish badge opens the flock, and "← Назад" goes back.
        TaggedValues.prefs.edit().putString("secret", server.createAccount()).putString("via", "account").apply();
        ComposeView account = start();
        assertTrue(account.root().get("Настройки").checked);
        account.root().get("VPN").click();
        settle(account, () -> account.root().find("🐟 0") != null);
        account.root().get("🐟 0").click();
        settle(account, () -> account.root().find("ДОСТИЖЕНИЯ") != null);
        account.root().get("← Назад").click();
        settle(account, () -> account.root().find("ДОСТИЖЕНИЯ") == null);
    }

    private static ComposeView start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs the main looper until done holds (at most 5 s), else fails with the screen. */
    static void settle(ComposeView view, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(100);
        }
        throw new AssertionError("screen did not settle:\n" + view.dump());
    }
}
