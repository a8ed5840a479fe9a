package unnamed;

// Stand-in for the Compose runtime's Recomposer running-recomposers set (outside code).
public final class StateRegistry {
    public static final VpnStateFlow entries = new VpnStateFlow(OrderedSet.EMPTY);

    private StateRegistry() {
    }
}
