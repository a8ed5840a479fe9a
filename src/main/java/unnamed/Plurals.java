package unnamed;

// PLACEHOLDER (app)
public class Plurals {
}
