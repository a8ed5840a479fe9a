package unnamed;

// PLACEHOLDER (kotlin)
public class Results {
}
