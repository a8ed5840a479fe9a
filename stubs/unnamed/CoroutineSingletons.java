package unnamed;

// PLACEHOLDER (kotlin)
public class CoroutineSingletons {
}
