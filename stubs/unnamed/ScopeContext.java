package unnamed;

// PLACEHOLDER (coroutines)
public class ScopeContext {
}
