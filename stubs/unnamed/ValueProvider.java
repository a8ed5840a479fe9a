package unnamed;

// Stand-in for Compose UI's ModifierLocalProvider (outside code).
public interface ValueProvider {
    Key getKey();

    Object get();
}
