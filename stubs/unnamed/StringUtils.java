package unnamed;

// PLACEHOLDER (kotlin)
public class StringUtils {
}
