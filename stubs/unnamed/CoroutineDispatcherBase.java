package unnamed;

// Stand-in for kotlinx.coroutines.CoroutineDispatcher (outside code); same as CoroutineDispatcher.
public abstract class CoroutineDispatcherBase extends CoroutineDispatcher {
}
