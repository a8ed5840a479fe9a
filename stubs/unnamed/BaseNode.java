package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

// Stand-in for Compose UI's Modifier.Node: attach/detach hooks and the node's coroutine scope (outside code).
public abstract class BaseNode {
    private CoroutineScope scope;

    /** Created on first use, on the main dispatcher with its own job. */
    public final CoroutineScope coroutineScope() {
        if (scope == null) {
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        }
        return scope;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }
}
