package unnamed;

// PLACEHOLDER (kotlin)
public class IconSpec {
}
