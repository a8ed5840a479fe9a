package unnamed;

// Stand-in for the Compose runtime's composer (outside code); see ComposeContext.
public class UiComposer extends ComposeContext {
    UiComposer(Composition composition) { super(composition); }
}
