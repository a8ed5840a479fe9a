package unnamed;

// Stand-in for androidx.core's WindowInsetsControllerCompat.Impl (outside code).
public abstract class InsetsController {
    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
