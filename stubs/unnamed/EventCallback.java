package unnamed;

// PLACEHOLDER (unknown)
public class EventCallback {
}
