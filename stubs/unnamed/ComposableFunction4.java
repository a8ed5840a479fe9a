package unnamed;

// PLACEHOLDER (kotlin)
public class ComposableFunction4 {
}
