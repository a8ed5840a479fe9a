package unnamed;

// Stand-in for a Kotlin (Int) -> Boolean predicate (outside code).
public interface IntFilter {
    boolean test(int value);
}
