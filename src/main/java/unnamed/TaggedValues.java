package unnamed;

// PLACEHOLDER (app)
public class TaggedValues {
}
