package unnamed;

// PLACEHOLDER (app)
public class AppViewModel {
}
