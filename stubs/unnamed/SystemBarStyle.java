package unnamed;

// Stand-in for androidx.activity.SystemBarStyle (outside code): defaultColor is the scrim for a
// light bar, alternateColor the one for a dark bar.
public final class SystemBarStyle {
    public final int defaultColor;
    public final int alternateColor;
    public final int nightMode;
    public final SystemBarDetector detector;

    public SystemBarStyle(int lightScrim, int darkScrim, int nightMode, SystemBarDetector detector) {
        this.defaultColor = lightScrim;
        this.alternateColor = darkScrim;
        this.nightMode = nightMode;
        this.detector = detector;
    }
}
