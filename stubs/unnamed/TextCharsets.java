package unnamed;

// PLACEHOLDER (kotlin)
public class TextCharsets {
}
