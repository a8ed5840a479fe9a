package unnamed;

// Stand-in for kotlin Function0 (outside code); same as Action.
public interface Action0 extends Action {
}
