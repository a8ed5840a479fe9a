package unnamed;

// PLACEHOLDER (app)
public class SelectableItem {
}
