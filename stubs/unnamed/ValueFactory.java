package unnamed;

// PLACEHOLDER (unknown)
public class ValueFactory {
}
