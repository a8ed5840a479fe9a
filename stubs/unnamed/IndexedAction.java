package unnamed;

// PLACEHOLDER (kotlin)
public class IndexedAction {
}
