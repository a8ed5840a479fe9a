package unnamed;

// PLACEHOLDER (ui-runtime)
public class DragAndDropManager {
}
