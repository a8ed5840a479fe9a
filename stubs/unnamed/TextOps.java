package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

// Stand-in for kotlin's StringsKt (outside code): hands on to the real one; TextSplitter is the same helper.
public class TextOps {
    TextOps() {}

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }
}
