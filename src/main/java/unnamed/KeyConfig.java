package unnamed;

// PLACEHOLDER (app)
public class KeyConfig {
}
