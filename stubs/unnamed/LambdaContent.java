package unnamed;

// Stand-in for the Compose runtime's composable lambda type (outside code); same as ComposableContent.
public interface LambdaContent extends ComposableSlot {
}
