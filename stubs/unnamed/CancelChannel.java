package unnamed;

// PLACEHOLDER (coroutines)
public class CancelChannel {
}
