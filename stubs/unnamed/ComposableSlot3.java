package unnamed;

// Stand-in for kotlin Function3 (outside code); same as TriFunction.
public interface ComposableSlot3 extends TriFunction {
}
