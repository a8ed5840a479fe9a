package unnamed;

// PLACEHOLDER (app)
public class UpdateWorker {
}
