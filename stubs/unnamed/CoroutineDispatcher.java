package unnamed;

// PLACEHOLDER (coroutines)
public class CoroutineDispatcher {
}
