package unnamed;

// PLACEHOLDER (kotlin)
public class SuspendBlock {
}
