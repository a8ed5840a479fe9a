package unnamed;

// PLACEHOLDER (coroutines)
public class CoroutineDispatcherBase {
}
