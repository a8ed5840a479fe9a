package unnamed;

// Stand-in for kotlin.jvm.internal.Intrinsics (outside code); same as Checks.
public final class SharedUtils {
    private SharedUtils() { }

    public static boolean areEqual(Object a, Object b) { return Checks.areEqual(a, b); }

    public static void checkNotNullParameter(Object value, String name) { Checks.checkNotNullParameter(value, name); }

    /** border(width, color, shape): drawing is ignored, the modifier passes through. */
    public static UiModifier border(UiModifier modifier, float width, long color, ShapeSpec shape) {
        return modifier;
    }
}
