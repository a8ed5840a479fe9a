package unnamed;

// PLACEHOLDER (unknown)
public class ValueNode {
}
