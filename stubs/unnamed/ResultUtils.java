package unnamed;

// PLACEHOLDER (kotlin)
public class ResultUtils {
}
