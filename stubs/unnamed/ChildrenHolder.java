package unnamed;

// Stand-in for the Compose runtime's change-list OperationArgContainer: an operation's object arguments (outside code).
public interface ChildrenHolder {
    Object childAt(int index);
}
