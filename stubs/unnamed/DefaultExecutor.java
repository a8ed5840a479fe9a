package unnamed;

// PLACEHOLDER (coroutines)
public class DefaultExecutor {
}
