package unnamed;

// PLACEHOLDER (coroutines)
public class ResumableTask {
}
