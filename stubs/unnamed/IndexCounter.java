package unnamed;

// Stand-in for kotlin.jvm.internal.Ref.IntRef (outside code).
public final class IndexCounter {
    public int count;
}
