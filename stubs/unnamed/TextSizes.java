package unnamed;

import android.view.View;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

// Stand-in for Compose UI's TextUnit sp (outside code): packed as the Sp type bits over the float bits; stringResource and the frame clock.
public final class TextSizes {
    private static final long SP = 1L << 32;

    private TextSizes() { }

    public static long sp(double value) {
        return SP | (Float.floatToRawIntBits((float) value) & 0xFFFFFFFFL);
    }

    public static long sp(int value) {
        return sp((double) value);
    }

    public static long fontSize(double value) {
        return sp(value);
    }

    /** The frame clock of a coroutine context; the stand-in has one 60 Hz clock. */
    public static FrameClock frameClock(kotlin.coroutines.CoroutineContext context) {
        return FrameClock.INSTANCE;
    }

    /** stringResource(id): read through the host view's resources. */
    public static String string(int id, ComposeContext composer) {
        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
        return view.getResources().getString(id);
    }
}
