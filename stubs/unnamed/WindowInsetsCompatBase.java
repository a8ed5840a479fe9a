package unnamed;

import android.view.WindowInsets;

// Stand-in for androidx.core's WindowInsetsCompat.Impl20/Impl29 (outside code).
public class WindowInsetsCompatBase {
    public final InsetsHolder host;
    public final WindowInsets insets;

    public WindowInsetsCompatBase(InsetsHolder host, WindowInsets insets) {
        this.host = host;
        this.insets = insets;
    }
}
