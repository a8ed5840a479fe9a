package unnamed;

// Stand-in for R8 outlines (outside code): hash folding and toString pieces.
public final class Formatting {
    private Formatting() {}

    /** (hash + value's hash) * multiplier, as data-class hashCode folds a float field. */
    public static int combineHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static void appendColor(long color, StringBuilder sb, String label) {
        sb.append((Object) ColorValue.describe(color));
        sb.append(label);
    }

    public static String prefixed(String prefix, int value) {
        return prefix + value;
    }
}
