package unnamed;

// PLACEHOLDER (kotlin)
public class ContinuationRef {
}
