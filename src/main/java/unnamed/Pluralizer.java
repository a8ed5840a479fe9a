package unnamed;

// PLACEHOLDER (app)
public class Pluralizer {
}
