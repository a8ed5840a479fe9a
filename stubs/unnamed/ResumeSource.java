package unnamed;

// PLACEHOLDER (coroutines)
public class ResumeSource {
}
