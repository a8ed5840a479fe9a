package unnamed;

// PLACEHOLDER (unknown)
public class StepTarget {
}
