package unnamed;

// Stand-in for a library predicate with no arguments (outside code).
public interface Condition {
    boolean holds();
}
