package unnamed;

// Stand-in for kotlin Function4 (outside code); same as IndexedAction.
public interface ComposableFunction4 extends IndexedAction {
}
