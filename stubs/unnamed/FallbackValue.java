package unnamed;

// PLACEHOLDER (unknown)
public class FallbackValue {
}
