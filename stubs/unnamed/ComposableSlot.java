package unnamed;

// PLACEHOLDER (kotlin)
public class ComposableSlot {
}
