package unnamed;

// Stand-in for the Compose runtime's Updater.set (outside code).
public final class NodeUpdater {
    private NodeUpdater() { }

    public static void set(ComposeContext composer, NodeSetter setter, Object value) {
        setter.apply(composer.currentNode(), value);
    }
}
