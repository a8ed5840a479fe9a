package unnamed;

// PLACEHOLDER (kotlin)
public class MatchHolder {
}
