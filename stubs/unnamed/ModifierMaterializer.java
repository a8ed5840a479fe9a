package unnamed;

// Stand-in for Compose UI's materializeModifier (outside code): the stand-in's modifiers need no composed parts.
public final class ModifierMaterializer {
    private ModifierMaterializer() { }

    public static UiModifier materialize(ComposeContext composer, UiModifier modifier) {
        return modifier;
    }
}
