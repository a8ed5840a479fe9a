package unnamed;

/** Row trailing marks, the rectangle shape, and the site links (prefs "base", the API's address). */
public final class UiConstants {
    /** A chevron: the row opens something. */
    public static final ComposableSlot supportRowStyle = UiHelpers.fontSpecThin;
    public static final ComposableSlot flockRowStyle = supportRowStyle;
    public static final ShapeSpec rectangleShape = UiHelpers.spinnerBuffer;

    private UiConstants() {
    }

    public static String link(String path) {
        String base = TaggedValues.prefs.getString("base", "");
        return base + path;
    }
}
