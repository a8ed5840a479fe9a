package unnamed;

// PLACEHOLDER (kotlin)
public class Checks {
}
