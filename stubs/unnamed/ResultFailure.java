package unnamed;

// PLACEHOLDER (kotlin)
public class ResultFailure {
}
