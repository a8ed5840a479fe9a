package unnamed;

// Stand-in for outlined Compose node code and a string-building outline (outside code); same as ComposerHelpers.
public final class ComposeHelpers {
    private ComposeHelpers() { }

    public static void applyKeyHash(int hash, ComposeContext composer, int value, NodeSetter setter) {
        ComposerHelpers.reconcileHash(hash, composer, value, setter);
    }

    public static String wrapNumber(int n, String prefix, String suffix) {
        return ComposerHelpers.buildLabel(n, prefix, suffix);
    }
}
