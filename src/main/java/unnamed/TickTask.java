package unnamed;

// PLACEHOLDER (app)
public class TickTask {
}
