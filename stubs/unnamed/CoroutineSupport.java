package unnamed;

// PLACEHOLDER (unknown)
public class CoroutineSupport {
}
