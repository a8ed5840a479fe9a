package vpn.vasya.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;
import unnamed.ComposeView;
import unnamed.TaggedValues;

@RunWith(RobolectricTestRunner.class)
public class QrKeyTest {
    // A key-shaped text whose signature no one made: the check must refuse it.
    static final String MADE_UP = "vasya1.bWFkZS11cC1wYXlsb2Fk.bWFkZS11cC1zaWduYXR1cmUtYnl0ZXM";
    /**
     * The message the screen shows after a picture whose QR holds a plain link rather than a key
     * text.
     */
    static final String NOT_A_KEY = "\u042d\u0442\u043e \u043d\u0435 \u043a\u043b\u044e\u0447 \u0420\u043e\u043c\u0430\u0448\u043a\u0438";
    /**
     * The message the screen shows when a key-shaped text fails the signature check, whether it
     * came from a picture or from a link.
     */
    static final String FORGED = "\u041f\u043e\u0434\u043f\u0438\u0441\u044c \u043a\u043b\u044e\u0447\u0430 \u043d\u0435 \u0441\u0445\u043e\u0434\u0438\u0442\u0441\u044f";
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0);
        TaggedValues.prefs.edit().putString("apiBases", server.base()).apply();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void scanOfAPictureEndsInItsMessageAndStoresNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeView view = view(activity);
        tap(view, "Настройки");
        tap(view, "Сканировать QR");
        // The scan button starts an activity for result. This one request intent is reused for all
        // three answers below, so each answer goes back to the same handler.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        picked(activity, pick, qrPicture("https://example.org/hello", false));
        assertNotNull(view.dump(), view.root().find(NOT_A_KEY));
        // The key text sits after a prefix and the picture is inverted. To reach the signature
        // check, the decoder has to read the light-on-dark code and find the key inside the
        // surrounding text.
        picked(activity, pick, qrPicture("key: " + MADE_UP, true));
        assertNotNull(view.dump(), view.root().find(FORGED));
        picked(activity, pick, qrPicture(null, false));
        assertNotNull(view.dump(), view.root().find("На картинке нет QR-кода"));
        // None of the three pictures left a key behind: "bundle" is still unset.
        assertNull(TaggedValues.prefs.getString("bundle", null));
        // The last message is still on screen after switching to the VPN tab.
        tap(view, "VPN");
        assertNotNull(view.dump(), view.root().find("На картинке нет QR-кода"));
    }

    @Test
    public void keyLinkReachesTheCheckAtStartAndOnNewIntentAndLinksOpen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("vasya://add?key=" + MADE_UP));
        assertEquals(MainActivity.class.getName(),
                TaggedValues.appContext.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity activity = controller.get();
        ComposeView view = view(activity);
        settle();
        assertNotNull(view.dump(), view.root().find(FORGED));
        // Clearing the message first means the next FORGED find proves the new intent produced it,
        // not the launch.
        activity.getViewModel().getErrorMessage().setValue("");
        // The path form, with an extra trailing character, also ends in the signature message.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("vasya://add/" + MADE_UP + "x")));
        settle();
        assertNotNull(view.dump(), view.root().find(FORGED));
        assertNull(TaggedValues.prefs.getString("bundle", null));

        tap(view, "Настройки");
        tap(view, "Поддержка");
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The support link is the apiBases value with "/support" appended.
        assertEquals(server.base() + "/support", open.getDataString());
        // A stored key text (this one refused wherever it is checked) is what "Поделиться" sends.
        TaggedValues.prefs.edit().putString("bundle", MADE_UP).apply();
        tap(view, "Мой QR — поделиться Васей");
        tap(view, "Поделиться");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(MADE_UP, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static ComposeView view(Activity a) {
        return (ComposeView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void tap(ComposeView view, String text) {
        view.root().get(text).click();
        settle();
    }

    /**
     * Runs a fixed five passes of the main looper with no sleep and no condition, so work that
     * finishes off the main thread later is not waited for.
     */
    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void picked(MainActivity activity, Intent pick, Uri uri) {
        // Robolectric delivers this to the activity as if the picker returned RESULT_OK with the
        // file Uri as data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    // A PNG of the text's QR code (light on dark when inverted), or of a blank page for null.
    private static Uri qrPicture(String text, boolean inverted) throws Exception {
        int size = 240;
        // QRCodeWriter scales the code to 240 by 240. Null text gives no matrix, so the picture is
        // blank.
        BitMatrix m = text != null ? new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size) : null;
        int[] px = new int[size * size];
        for (int i = 0; i < px.length; i++) {
            // i % size is the column and i / size the row of the row-major pixel index. For
            // example, i = 481 with size 240 gives x 1, y 2.
            boolean dark = m != null && m.get(i % size, i / size);
            // dark != inverted swaps the colours. A dark module is black unless inverted, and with
            // no matrix every pixel is white.
            px[i] = dark != inverted ? 0xff000000 : 0xffffffff;
        }
        File f = File.createTempFile("picked", ".png");
        // The file is removed when the JVM exits, not after the test.
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(px, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }
}
