package unnamed;

// PLACEHOLDER (coroutines)
public class HashUtils {
}
