package unnamed;

// PLACEHOLDER (coroutines)
public class CoroutineUtils {
}
