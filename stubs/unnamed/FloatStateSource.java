package unnamed;

// PLACEHOLDER (kotlin)
public class FloatStateSource {
}
