package unnamed;

// Stand-in for kotlinx.coroutines.DisposableHandle (outside code).
public interface Disposable {
    void dispose();
}
