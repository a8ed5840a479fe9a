package unnamed;

import android.text.StaticLayout;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextSelection;

/**
 * Gathers static calls to newer Android text and window APIs in one class. The methods turn on
 * fallback line spacing for a StaticLayout builder and create text classification request, text
 * selection request and classification context builders. Two methods set a window's display cutout
 * mode. The noOp methods do nothing. These platform APIs exist only on newer Android releases, so
 * callers need the matching SDK level.
 */
public abstract class PlatformCompat {

    public static void noOpLineSpacing() {}

    public static void enableFallbackLineSpacing(StaticLayout.Builder params) {
        params.setUseLineSpacingFromFallbacks(true);
    }

    public static TextClassification.Request.Builder
            newTextClassificationRequestBuilder(CharSequence txt, int i, int j) {
        return new TextClassification.Request.Builder(txt, i, j);
    }

    public static TextSelection.Request.Builder
            newTextSelectionRequestBuilder(CharSequence text, int j, int k) {
        return new TextSelection.Request.Builder(text, j, k);
    }

    public static TextClassificationContext.Builder
            newTextClassificationContextBuilder(String a, String b) {
        return new TextClassificationContext.Builder(a, b);
    }

    public static void noOpDisplayCutout() {}

    public static void setCutoutModeAlways(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 3;
    }
    public static void setCutoutModeShortEdges(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 1;
    }

    public static void noOpLayoutHook() {}
}
