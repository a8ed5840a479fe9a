package unnamed;

// PLACEHOLDER (kotlin)
public class UnitResult {
}
