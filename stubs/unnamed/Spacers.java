package unnamed;

// Stand-in for foundation's Spacer (outside code); same as SpacerKt.
public final class Spacers {
    private Spacers() { }

    public static void spacer(ComposeContext composer, UiModifier modifier) {
        SpacerKt.Spacer(composer, modifier);
    }
}
