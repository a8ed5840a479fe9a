package unnamed;

// PLACEHOLDER (kotlin)
public class SetFactory {
}
