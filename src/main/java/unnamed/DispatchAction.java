package unnamed;

// PLACEHOLDER (app)
public class DispatchAction {
}
