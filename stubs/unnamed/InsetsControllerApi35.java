package unnamed;

import android.view.Window;

// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl35 (outside code); the appearance
// calls are those of API 30.
public class InsetsControllerApi35 extends InsetsControllerApi30 {
    public InsetsControllerApi35(Window window) {
        super(window);
    }
}
