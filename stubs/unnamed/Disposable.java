package unnamed;

// PLACEHOLDER (coroutines)
public class Disposable {
}
