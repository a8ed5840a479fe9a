package unnamed;

// PLACEHOLDER (app)
public class UpdateInfo {
}
