package unnamed;

// PLACEHOLDER (ui-runtime)
public class DragSession {
}
