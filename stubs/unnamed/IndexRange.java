package unnamed;

// PLACEHOLDER (kotlin)
public class IndexRange {
}
