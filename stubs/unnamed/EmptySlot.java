package unnamed;

// PLACEHOLDER (ui-runtime)
public class EmptySlot {
}
