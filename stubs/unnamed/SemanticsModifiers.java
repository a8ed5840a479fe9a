package unnamed;

// Stand-in for Compose UI's Modifier.semantics: the stand-in records no semantics, so the modifier passes through (outside code).
public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static UiModifier semantics(UiModifier modifier, ActionHandler properties) {
        return modifier;
    }
}
