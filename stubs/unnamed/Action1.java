package unnamed;

// Stand-in for kotlin Function1 (outside code); same as ActionHandler.
public interface Action1 extends ActionHandler {
}
