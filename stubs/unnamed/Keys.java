package unnamed;

// Stand-in for Compose UI's LocalViewConfiguration (outside code).
public final class Keys {
    public static final Object timeKey = new Object();

    private Keys() {
    }
}
