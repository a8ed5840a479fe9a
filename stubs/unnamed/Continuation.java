package unnamed;

// Stand-in for kotlin.coroutines.Continuation (outside code); the same type as ContinuationRef.
public interface Continuation extends ContinuationRef {
}
