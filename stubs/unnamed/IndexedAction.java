package unnamed;

// Stand-in for kotlin Function4 (outside code): a composable (scope, index, composer, changed) body.
public interface IndexedAction {
    Object invoke(Object scope, Object index, Object composer, Object changed);
}
