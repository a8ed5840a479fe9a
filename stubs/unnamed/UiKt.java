package unnamed;

// Stand-in for Compose UI's Color(long) and materializeModifier (outside code).
public final class UiKt {
    private UiKt() { }

    /** Color(argb): the ARGB int in the high 32 bits (sRGB). */
    public static long colorOf(long argb) {
        return argb << 32;
    }

    public static UiModifier materialize(ComposeContext composer, UiModifier modifier) {
        return modifier;
    }
}
