package unnamed;

// Stand-in for a library object whose composable render(content) ActionInvoker adapts (outside code).
public interface ActionHost {
    void render(Action content, UiComposer composer, int changed);
}
