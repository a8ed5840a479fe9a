package unnamed;

// PLACEHOLDER (kotlin)
public class ContinuationImpl {
}
