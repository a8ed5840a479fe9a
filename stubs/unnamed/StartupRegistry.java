package unnamed;

// PLACEHOLDER (unknown)
public class StartupRegistry {
}
