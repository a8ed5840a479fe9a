package unnamed;

// PLACEHOLDER (kotlin)
public class FunctionReferenceNoArg {
}
