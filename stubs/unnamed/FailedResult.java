package unnamed;

// PLACEHOLDER (coroutines)
public class FailedResult {
}
