package unnamed;

// Stand-in for the Compose runtime's ScopeUpdateScope: the block that re-runs a restart group (outside code).
public class RestartScope {
    public ComposableSlot block;
}
