package unnamed;

// Stand-in for Compose UI's MeasurePolicy (outside code): the stand-in measures nothing.
public interface MeasurePolicy {
    /** Hands a child to the policy; the stand-in lays nothing out, so there is nothing to forward to. */
    default void forward(Object child) { }
}
