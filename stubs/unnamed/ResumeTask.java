package unnamed;

// PLACEHOLDER (coroutines)
public class ResumeTask {
}
