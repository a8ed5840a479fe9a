package unnamed;

// Stand-in for Compose UI's Dp.toString (outside code).
public final class DpFormat {
    private DpFormat() {
    }

    public static String format(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
