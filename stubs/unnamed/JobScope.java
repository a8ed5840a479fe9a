package unnamed;

// PLACEHOLDER (coroutines)
public class JobScope {
}
