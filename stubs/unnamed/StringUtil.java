package unnamed;

// Stand-in for R8 outlines (outside code): string concatenation and hash folding.
public final class StringUtil {
    private StringUtil() {}

    public static String concat(String text, int value) {
        return text + value;
    }

    /** (hash + text's hash) * multiplier, as data-class hashCode folds a String field. */
    public static int combineHash(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }
}
