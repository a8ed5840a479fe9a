package unnamed;

// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (outside code).
public final class Holder {
    public Object value;
}
