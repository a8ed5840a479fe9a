package unnamed;

// Stand-in for kotlin's IntRef as the change-list operations pass it (outside code).
public final class SpanInfo {
    public int spanSize;
}
