package unnamed;

// PLACEHOLDER (coroutines)
public class ThreadEventLoop {
}
