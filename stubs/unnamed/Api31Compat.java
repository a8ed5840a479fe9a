package unnamed;

// PLACEHOLDER (android-platform-helper)
public class Api31Compat {
}
