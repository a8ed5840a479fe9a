package unnamed;

// Stand-in for Compose UI's node Owner (outside code).
public interface Owner {
    DragAndDropManager getDragAndDropManager();
}
