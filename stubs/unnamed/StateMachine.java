package unnamed;

// Stand-in for the owner of a library suspend function (outside code).
public interface StateMachine {
    Object execute(int first, int second, ResultContinuation2 continuation);
}
