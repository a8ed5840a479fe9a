package unnamed;

// Stand-in for the Compose runtime's ComposableLambdaImpl (outside code): wraps a body and invokes it by arity.
public final class ComposableContent implements LambdaContent, TriFunction, IndexedAction {
    public final int key;
    public final Object block;
    /**
     * Stored only; Compose uses tracking to register recompose scopes on invoke.
     */
    public final boolean tracked;

    public ComposableContent(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((ComposableSlot) block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ((TriFunction) block).invoke(scope, composer, changed);
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        return ((IndexedAction) block).invoke(scope, index, composer, changed);
    }
}
