package unnamed;

// PLACEHOLDER (kotlin)
public class SharedUtils {
}
