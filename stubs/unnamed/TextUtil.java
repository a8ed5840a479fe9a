package unnamed;

// PLACEHOLDER (kotlin)
public class TextUtil {
}
