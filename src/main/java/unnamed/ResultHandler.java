package unnamed;

// PLACEHOLDER (app)
public class ResultHandler {
}
