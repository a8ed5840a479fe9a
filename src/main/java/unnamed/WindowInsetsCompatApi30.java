package unnamed;

import android.view.WindowInsets;

/**
 * API 30 variant of the window insets compat type, adding no behaviour and passing the holder and
 * platform insets to the base.
 */
public class WindowInsetsCompatApi30 extends WindowInsetsCompatBase {

    public WindowInsetsCompatApi30(InsetsHolder params,
                WindowInsets mInsets) {
        super(params, mInsets);
    }
}
