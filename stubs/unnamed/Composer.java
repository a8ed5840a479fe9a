package unnamed;

// Stand-in for the Compose runtime's composer (outside code); see ComposeContext.
public class Composer extends UiComposer {
    Composer(Composition composition) { super(composition); }
}
