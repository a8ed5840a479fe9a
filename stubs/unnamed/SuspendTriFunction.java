package unnamed;

// PLACEHOLDER (kotlin)
public class SuspendTriFunction {
}
