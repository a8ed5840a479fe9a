package unnamed;

import android.view.WindowInsets;

// Stand-in for androidx.core.view.WindowInsetsCompat (outside code): holds the platform insets.
public class InsetsHolder {
    public final WindowInsets insets;

    public InsetsHolder(WindowInsets insets) {
        this.insets = insets;
    }
}
