package unnamed;

// Stand-in for a Compose state holder of the nearest item range (outside code).
public final class Ref {
    public Object value;
}
