package unnamed;

// Stand-in for kotlin's StringsKt.toIntOrNull (outside code).
public final class NumberParser {
    private NumberParser() {}

    public static Integer parseIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }
}
