package unnamed;

// PLACEHOLDER (app)
public class IndexedCallback {
}
