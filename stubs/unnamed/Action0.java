package unnamed;

// PLACEHOLDER (kotlin)
public class Action0 {
}
