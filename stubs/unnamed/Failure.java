package unnamed;

// PLACEHOLDER (kotlin)
public class Failure {
}
