/*
 * Opens MainActivity on its settings tab through openSettings, taps controls by their visible text
 * and reads back what each stored in prefs. The first test registers ten launcher apps in the
 * package manager, then checks the DNS menu, the autostart switch, the theme, the routing mode and
 * the app list. The second loads an account profile, saves split-tunnel lists and checks where
 * selectRoute places them in the routing rules of the config it builds. Each test gets its own
 * StandInServer in "apiBases", started in start and stopped in stop.
 */
package vpn.vasya.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import unnamed.AppColors;
import unnamed.ComposeView;
import unnamed.TaggedValues;
import unnamed.ThemeLocals;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    private StandInServer server;
    private MainActivity activity;
    private ComposeView view;

    @Before
    public void start() throws Exception {
        server = new StandInServer(0);
        TaggedValues.prefs.edit().putString("apiBases", server.base()).apply();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void settingsControlsStoreTheirValuesAndShowThem() throws Exception {
        // Ten apps answer the launcher intent, labelled App 0 to App 9, more than the list shows
        // as rows.
        for (int i = 0; i < 10; i++) {
            ResolveInfo app = new ResolveInfo();
            app.activityInfo = new ActivityInfo();
            app.activityInfo.packageName = "com.example.app" + i;
            app.activityInfo.name = "Main";
            app.nonLocalizedLabel = "App " + i;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), app);
        }
        openSettings();

        tap("DNS");
        // Picking an option stores its lower-case key and closes the menu, so another option's
        // text is gone.
        tap("Google");
        assertEquals("google", TaggedValues.prefs.getString("dns", null));
        assertNotNull(view.root().find("Google"));
        assertNull("menu closed", view.root().find("Cloudflare"));

        // Both reads default to true: the switch starts on, and after the toggle the stored value
        // has to be false.
        assertTrue(TaggedValues.prefs.getBoolean("autostart", true));
        view.root().get("Включать после перезагрузки").toggle();
        settle();
        assertFalse(TaggedValues.prefs.getBoolean("autostart", true));

        tap("Тёмная");
        assertEquals("dark", TaggedValues.prefs.getString("theme", null));
        // colors must return the very same palette object as the stored theme.
        assertSame(AppColors.DARK, ThemeLocals.colors(activity.getViewModel()));
        tap("Светлая");
        assertSame(AppColors.LIGHT, ThemeLocals.colors(activity.getViewModel()));

        tap("Умный");
        assertTrue(TaggedValues.prefs.getBoolean("ruDirect", false));
        tap("Весь трафик");
        assertFalse(TaggedValues.prefs.getBoolean("ruDirect", true));

        // A tap on an app row adds it; 9 left: 8 rows and "Ещё 1", which opens the picker.
        tap("App 0");
        assertEquals(Set.of("com.example.app0"), TaggedValues.prefs.getStringSet("apps", null));
        // The added app's package name is not shown anywhere on the screen.
        assertNull(view.root().find("com.example.app0"));
        tap("Ещё 1");
        tap("+ Банки");
        // The group button shows how many apps it adds, 4 here.
        assertNotNull(view.root().find("+ Банки · 4"));
        tap("Готово");
        Set<String> apps = TaggedValues.prefs.getStringSet("apps", null);
        assertTrue(apps.containsAll(Arrays.asList("com.example.app0", "ru.sberbankmobile", "ru.alfabank.mobile.android")));
        // Five in all: App 0 plus the four from the group. The set holds no duplicates.
        assertEquals(5, apps.size());
    }

    @Test
    public void splitTunnelRulesReachTheConfig() throws Exception {
        server.setSubscription(true, 0, 0);
        server.setLocations(new JSONArray().put(new JSONObject().put("id", 7).put("n", "DE").put("eps",
                new JSONArray().put(new JSONObject().put("protocol", "reality").put("host", "127.0.0.1").put("port", 9)))));
        TaggedValues.prefs.edit().putString("secret", server.createAccount()).putString("via", "account").apply();
        openSettings();
        // Up to 50 settle rounds of about 200 ms each, roughly 10 s, until the profile arrives.
        for (int i = 0; i < 50 && activity.getViewModel().getProfile().getValue() == null; i++) settle();

        // The fields are found by their placeholder text. Entries split on newlines and on ", ",
        // and are stored in the case they were typed.
        view.root().get("sberbank.ru").input("Sber.ru\n10.1.0.0/16");
        view.root().get("youtube.com").input("YouTube.com, 1.1.1.1");
        tap("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c");
        assertEquals(Arrays.asList("Sber.ru", "10.1.0.0/16"), TaggedValues.loadList("dd"));
        assertEquals(Arrays.asList("YouTube.com", "1.1.1.1"), TaggedValues.loadList("pd"));
        tap("VPN");
        assertNotNull(view.root().find("\u0417\u0430\u043f\u043e\u043c\u043d\u0438\u043b! \u041c\u0443\u0440"));

        kotlin.Pair route = (kotlin.Pair) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> activity.getViewModel().selectRoute(cont));
        // The routing rules of the config that selectRoute returned as the pair's first value.
        JSONArray rules = new JSONObject((String) route.getFirst()).getJSONObject("routing").getJSONArray("rules");
        int direct = -1, proxied = -1, directIp = -1;
        // Records the index of the rule holding each entry. Domains appear lower-cased with a
        // "domain:" prefix, although the prefs keep the typed case.
        for (int i = 0; i < rules.length(); i++) {
            String r = rules.getJSONObject(i).toString();
            if (r.contains("\"domain:sber.ru\"")) direct = i;
            if (r.contains("\"domain:youtube.com\"")) proxied = i;
            if (r.contains("10.1.0.0")) directIp = i;
        }
        assertEquals("direct", rules.getJSONObject(direct).getString("outboundTag"));
        assertEquals("direct", rules.getJSONObject(directIp).getString("outboundTag"));
        assertEquals("auto", rules.getJSONObject(proxied).getString("balancerTag"));
        assertTrue("always-VPN rules come first", proxied < direct);
    }

    private void openSettings() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        settle();
        tap("Настройки");
    }

    private void tap(String text) throws Exception {
        view.root().get(text).click();
        settle();
    }

    /**
     * Five rounds of a 40 ms sleep followed by a looper idle, about 200 ms, so that background
     * work has time to post back.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
