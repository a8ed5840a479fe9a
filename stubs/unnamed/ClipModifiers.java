package unnamed;

// Stand-in for Compose UI's Modifier.clip (outside code): drawing is ignored, the modifier passes through.
public final class ClipModifiers {
    private ClipModifiers() { }

    public static UiModifier clip(UiModifier modifier, ShapeSpec shape) {
        return modifier;
    }
}
