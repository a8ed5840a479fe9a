package unnamed;

// PLACEHOLDER (unknown)
public class Tap {
}
