package unnamed;

// PLACEHOLDER (kotlin)
public class Lambda {
}
