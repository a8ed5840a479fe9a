package unnamed;

// Stand-in for a library singleton touched at start-up (outside code, origin unknown).
public final class StartupRegistry {
    public static final StartupRegistry INSTANCE = new StartupRegistry();

    private StartupRegistry() { }
}
