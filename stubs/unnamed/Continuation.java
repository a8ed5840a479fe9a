package unnamed;

// Stand-in for kotlin.coroutines.Continuation (outside code); the same type as ContinuationRef.
public interface Continuation extends ContinuationRef {
    /** kotlin.coroutines.resume as a member (TaskRunnable.kt): a successful Result is the value itself. */
    default void resume(Object value) { resumeWith(value); }
}
