package unnamed;

// Stand-in for the Compose runtime's CompositionContext (outside code).
public abstract class CompositionParent {
}
