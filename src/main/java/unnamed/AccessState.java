package unnamed;

// PLACEHOLDER (app)
public class AccessState {
}
