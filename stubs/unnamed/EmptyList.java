package unnamed;

// PLACEHOLDER (kotlin)
public class EmptyList {
}
