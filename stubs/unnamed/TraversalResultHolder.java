package unnamed;

// PLACEHOLDER (kotlin)
public class TraversalResultHolder {
}
