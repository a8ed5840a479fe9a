package unnamed;

// PLACEHOLDER (unknown)
public class Condition {
}
