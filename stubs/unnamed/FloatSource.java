package unnamed;

// PLACEHOLDER (kotlin)
public class FloatSource {
}
