package unnamed;

// Stand-in for Compose UI's Modifier.clip (outside code); same as ClipModifiers.
public final class ModifierUtil {
    private ModifierUtil() { }

    public static UiModifier clip(UiModifier modifier, ShapeSpec shape) {
        return modifier;
    }
}
