package unnamed;

// PLACEHOLDER (unknown)
public class StateHolder {
}
