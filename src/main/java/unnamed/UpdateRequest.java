package unnamed;

// PLACEHOLDER (app)
public class UpdateRequest {
}
