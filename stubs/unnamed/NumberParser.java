package unnamed;

// PLACEHOLDER (kotlin)
public class NumberParser {
}
