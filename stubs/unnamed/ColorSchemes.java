package unnamed;

// Stand-in for Material3's ColorScheme.fromToken (the stand-in has no Material color scheme) (outside code).
public final class ColorSchemes {
    private ColorSchemes() {
    }

    public static long fromToken(String token, UiComposer composer) {
        throw new UnsupportedOperationException("no Material color scheme for " + token + " in the UI stand-in");
    }
}
