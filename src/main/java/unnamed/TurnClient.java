package unnamed;

// PLACEHOLDER (app)
public class TurnClient {
}
