package unnamed;

// PLACEHOLDER (coroutines)
public class CoroutineBase {
}
