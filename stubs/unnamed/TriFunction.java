package unnamed;

// PLACEHOLDER (kotlin)
public class TriFunction {
}
