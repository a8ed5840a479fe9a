package unnamed;

// PLACEHOLDER (app)
public class RandomStrings {
}
