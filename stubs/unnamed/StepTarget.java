package unnamed;

// Stand-in for a library step target (outside code).
public interface StepTarget {
}
