package unnamed;

// Stand-in for a () -> Float lambda (outside code): get() is its invoke.
public interface FloatStateSource extends Action {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
