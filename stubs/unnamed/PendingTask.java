package unnamed;

// PLACEHOLDER (unknown)
public class PendingTask {
}
