/*
 * Holds one shared wrap-content layout params constant.
 */
package unnamed;

import android.view.ViewGroup;

// Stand-in for androidx.activity.compose's DefaultActivityContentLayoutParams (outside code).
public final class ComposeLayouts {
    public static final ViewGroup.LayoutParams LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ComposeLayouts() {}
}
