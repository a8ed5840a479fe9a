package unnamed;

// PLACEHOLDER (kotlin)
public class ScopeContent {
}
