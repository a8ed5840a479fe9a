package unnamed;

// Stand-in for the Compose runtime's RecomposeScopeImpl (outside code).
public abstract class ScopeHandle {
}
