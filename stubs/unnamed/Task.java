package unnamed;

// PLACEHOLDER (coroutines)
public class Task {
}
