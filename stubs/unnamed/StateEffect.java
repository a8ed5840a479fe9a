package unnamed;

// Stand-in for Compose UI's SubcomposeLayout measure policy (outside code).
public final class StateEffect {
    public final ViewState state;
    public final ComposableSlot block;
    public final Object tag;

    public StateEffect(ViewState state, ComposableSlot block, Object tag) {
        this.state = state;
        this.block = block;
        this.tag = tag;
    }
}
