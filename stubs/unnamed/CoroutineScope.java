package unnamed;

// Stand-in for kotlinx.coroutines.CoroutineScope as the library copies name it (outside code); ScopeRef and JobScope are the same type.
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
    /** Views a real scope as this type. */
    static JobScope of(kotlinx.coroutines.CoroutineScope scope) {
        return scope instanceof JobScope ? (JobScope) scope : scope::getCoroutineContext;
    }
}
