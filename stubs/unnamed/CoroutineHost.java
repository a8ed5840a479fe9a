package unnamed;

// PLACEHOLDER (unknown)
public class CoroutineHost {
}
