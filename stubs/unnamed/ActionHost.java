package unnamed;

// PLACEHOLDER (unknown)
public class ActionHost {
}
