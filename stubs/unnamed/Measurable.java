package unnamed;

// Stand-in for the Compose runtime's ChangeList (executeAndFlushAllPendingChanges) (outside code).
public interface Measurable {
    void measure(Invalidatable2 applier, MeasurePolicy slots, Placement rememberManager, OnCompleteCallback errorContext);
}
