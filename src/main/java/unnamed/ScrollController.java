package unnamed;

/**
 * Contract for moving a scrollable: a direct scroll to a distance and end position, and a fling
 * from an initial velocity with a decay animation.
 */
public interface ScrollController {

    public void scrollTo(long distance, ScrollPosition endPosition);

    public FlingResult startFling(long initialVelocity,
            DecayAnimation decayAnimation,
            ScopeContext anchor);
}
