package unnamed;

// Stand-in for kotlinx.coroutines.CoroutineScope (outside code); same as CoroutineScope.
public interface ScopeRef extends CoroutineScope {
}
