package unnamed;

// Stand-in for Compose UI's DragAndDropEvent (outside code).
public final class DragEvent {
    public final android.view.DragEvent dragEvent;

    public DragEvent(android.view.DragEvent dragEvent) {
        this.dragEvent = dragEvent;
    }
}
