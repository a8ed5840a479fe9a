package unnamed;

// PLACEHOLDER (app)
public class AppCore {
}
