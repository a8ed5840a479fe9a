package unnamed;

// PLACEHOLDER (kotlin)
public class RegexUtils {
}
