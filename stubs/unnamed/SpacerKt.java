package unnamed;

// Stand-in for foundation's Spacer (outside code): takes space only, so nothing is recorded.
public final class SpacerKt {
    private SpacerKt() { }

    public static void Spacer(ComposeContext composer, UiModifier modifier) {
    }
}
