package unnamed;

// PLACEHOLDER (app)
public class UpdateKeys {
}
