package unnamed;

// Stand-in for kotlin.jvm.internal.Lambda (outside code): the real one.
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
