package unnamed;

// PLACEHOLDER (kotlin)
public class FloatEquality {
}
