package unnamed;

// Stand-in for Compose UI's DragAndDropManager (outside code).
public final class DragAndDropManager {
    public final java.util.Set<Object> targets = new java.util.HashSet<>();
}
