package unnamed;

import java.util.List;

/** Row trailing marks, the rectangle shape, and the site links (the API's address). */
public final class UiConstants {
    /** A chevron: the row opens something. */
    public static final ComposableSlot supportRowStyle = UiHelpers.fontSpecThin;
    public static final ComposableSlot flockRowStyle = supportRowStyle;
    public static final ShapeSpec rectangleShape = UiHelpers.spinnerBuffer;

    private UiConstants() {
    }

    public static String link(String path) {
        // The API's address: prefs "base" once one answered, else the key's list, else "apiBases".
        List<String> bases = ServerApi.INSTANCE.baseUrls();
        return (bases.isEmpty() ? "" : bases.get(0)) + path;
    }
}
