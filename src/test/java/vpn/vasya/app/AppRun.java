package vpn.vasya.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import unnamed.ComposeView;
import unnamed.TaggedValues;

/**
 * The start command: runs the app in its host (Robolectric) against the stand-in server, prints the
 * screen's text tree, then taps each text of -Dtaps="a;b;c" in turn and prints the tree after each.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        StandInServer server = new StandInServer(0);
        TaggedValues.prefs.edit().putString("apiBases", server.base()).apply();
        if (Boolean.getBoolean("account")) {
            TaggedValues.prefs.edit().putString("secret", server.createAccount()).putString("via", "account").apply();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        settle();
        System.out.println("=== start\n" + view.dump());
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (tap.isEmpty()) continue;
            view.root().get(tap).click();
            settle();
            System.out.println("=== tap \"" + tap + "\"\n" + view.dump());
        }
        server.stop();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
