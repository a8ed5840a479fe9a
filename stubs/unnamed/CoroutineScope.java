package unnamed;

// PLACEHOLDER (coroutines)
public class CoroutineScope {
}
