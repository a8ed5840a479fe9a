package unnamed;

// PLACEHOLDER (kotlin)
public class EmptyElementSet {
}
