package unnamed;

// Stand-in for kotlin Function2 (outside code): a composable (composer, changed) body.
public interface ComposableSlot {
    Object invoke(Object composer, Object changed);
}
