package unnamed;

// PLACEHOLDER (kotlin)
public class StringUtil {
}
