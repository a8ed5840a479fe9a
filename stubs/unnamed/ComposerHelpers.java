package unnamed;

// Stand-in for outlined Compose node code and string-building outlines (outside code).
public final class ComposerHelpers {
    private ComposerHelpers() { }

    /** The outlined compound-key-hash update: writes exactly one slot, then applies the setter. */
    public static void reconcileHash(int hash, ComposeContext composer, int value, NodeSetter setter) {
        composer.updateValue(hash);
        setter.apply(composer.currentNode(), value);
    }

    public static String buildLabel(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String countSuffix(String prefix, int n) {
        return prefix + n;
    }
}
