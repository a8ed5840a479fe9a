package unnamed;

// PLACEHOLDER (kotlin)
public class Formatting {
}
