package unnamed;

// PLACEHOLDER (kotlin)
public class Continuation {
}
