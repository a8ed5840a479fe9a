package unnamed;

// PLACEHOLDER (android-platform-helper)
public class Api26Compat {
}
