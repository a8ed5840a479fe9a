package unnamed;

// Stand-in for a compiler-generated constructor marker (outside code).
public final class TaskHint {
    private TaskHint() { }
}
