package unnamed;

// Stand-in for Compose UI's currentValueOf(local) from a node (outside code).
public final class ContextElements {
    private ContextElements() {
    }

    public static Object find(SlotRegistry node, Object local) {
        return node.locals.get(local);
    }
}
