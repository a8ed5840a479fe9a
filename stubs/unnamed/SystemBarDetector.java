package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

// Stand-in for androidx.activity.SystemBarStyle's detectDarkMode lambda (outside code); kind 8 is
// the one SystemBarStyle.auto uses: dark when the configuration is in night mode.
public final class SystemBarDetector {
    public final int kind;

    public SystemBarDetector(int kind) {
        if (kind != 8) {
            throw new IllegalArgumentException("detector kind " + kind);
        }
        this.kind = kind;
    }

    public boolean isDark(Resources resources) {
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
