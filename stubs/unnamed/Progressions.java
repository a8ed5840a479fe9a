package unnamed;

// PLACEHOLDER (kotlin)
public class Progressions {
}
