package unnamed;

// PLACEHOLDER (kotlin)
public class ListUtils {
}
