package unnamed;

// PLACEHOLDER (coroutines)
public class CancelListener {
}
