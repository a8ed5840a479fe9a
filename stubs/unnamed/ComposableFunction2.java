package unnamed;

// Stand-in for kotlin Function2 (outside code); same as ComposableSlot.
public interface ComposableFunction2 extends ComposableSlot {
}
