package unnamed;

// Stand-in for kotlin Function3 (outside code): a composable (scope, composer, changed) body.
public interface TriFunction {
    Object invoke(Object scope, Object composer, Object changed);
}
