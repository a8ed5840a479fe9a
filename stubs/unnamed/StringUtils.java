package unnamed;

import kotlin.text.StringsKt;

// Stand-in for kotlin's StringsKt (outside code); same helper as TextOps.
public final class StringUtils extends TextOps {
    private StringUtils() {}

    public static CharSequence trimText(CharSequence text) {
        return trim(text);
    }

    public static String substringAfterChar(String text, char delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
