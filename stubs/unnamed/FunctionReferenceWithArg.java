package unnamed;

// PLACEHOLDER (kotlin)
public class FunctionReferenceWithArg {
}
