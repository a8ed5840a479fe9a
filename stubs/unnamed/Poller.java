package unnamed;

// PLACEHOLDER (unknown)
public class Poller {
}
