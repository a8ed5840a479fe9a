package unnamed;

// PLACEHOLDER (app)
public class UiStore {
}
