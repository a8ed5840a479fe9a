package unnamed;

// PLACEHOLDER (unknown)
public class TimedElement {
}
