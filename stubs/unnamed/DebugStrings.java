package unnamed;

// PLACEHOLDER (coroutines)
public class DebugStrings {
}
