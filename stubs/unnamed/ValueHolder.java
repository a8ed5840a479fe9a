package unnamed;

// PLACEHOLDER (unknown)
public class ValueHolder {
}
