package unnamed;

// Stand-in for Compose foundation's MagnifierPositionInRoot semantics key (outside code).
public final class HandleKeys {
    public static final SemanticsEntry POSITION = new SemanticsEntry("MagnifierPositionInRoot");

    private HandleKeys() {
    }
}
