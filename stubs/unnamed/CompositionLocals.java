package unnamed;

// Stand-in for the Compose runtime's CompositionLocalMap (outside code); same as LocalScope.
public interface CompositionLocals extends LocalScope {
}
