package unnamed;

// Stand-in for kotlinx.coroutines.CoroutineDispatcher (outside code): the real one; CoroutineDispatcherBase is the same type.
public abstract class CoroutineDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
