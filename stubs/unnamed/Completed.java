package unnamed;

// PLACEHOLDER (coroutines)
public class Completed {
}
