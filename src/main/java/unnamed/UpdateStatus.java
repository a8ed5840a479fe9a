package unnamed;

// PLACEHOLDER (app)
public class UpdateStatus {
}
