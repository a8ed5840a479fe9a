package unnamed;

// PLACEHOLDER (coroutines)
public class TaskLoop {
}
