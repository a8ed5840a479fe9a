package unnamed;

// PLACEHOLDER (kotlin)
public class LambdaImpl {
}
