package unnamed;

// PLACEHOLDER (app)
public class ActivityStats {
}
