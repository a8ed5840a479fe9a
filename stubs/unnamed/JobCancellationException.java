package unnamed;

// PLACEHOLDER (coroutines)
public class JobCancellationException {
}
