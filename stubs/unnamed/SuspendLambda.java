package unnamed;

// PLACEHOLDER (kotlin)
public class SuspendLambda {
}
