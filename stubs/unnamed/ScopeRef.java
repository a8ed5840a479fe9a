package unnamed;

// PLACEHOLDER (coroutines)
public class ScopeRef {
}
