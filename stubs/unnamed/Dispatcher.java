package unnamed;

// PLACEHOLDER (unknown)
public class Dispatcher {
}
