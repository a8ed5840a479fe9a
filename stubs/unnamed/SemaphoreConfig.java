package unnamed;

// PLACEHOLDER (coroutines)
public class SemaphoreConfig {
}
