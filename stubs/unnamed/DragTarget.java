package unnamed;

// Stand-in for Compose UI's DragAndDropTarget node (outside code).
public interface DragTarget {
}
