package unnamed;

// PLACEHOLDER (app)
public class UpdateState {
}
