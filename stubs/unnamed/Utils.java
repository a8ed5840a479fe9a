package unnamed;

// Stand-in for outlined Compose node code and R8 toString/hashCode outlines (outside code).
public final class Utils {
    private Utils() { }

    public static void updateNode(int hash, ComposeContext composer, int value, NodeSetter setter) {
        ComposerHelpers.reconcileHash(hash, composer, value, setter);
    }

    public static void appendField(long color, StringBuilder sb, String next) {
        sb.append(ColorValue.describe(color)).append(next);
    }

    public static String appendFloatAndChar(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static int mix(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
