package unnamed;

// PLACEHOLDER (kotlin)
public class Range {
}
