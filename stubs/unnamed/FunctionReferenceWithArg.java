package unnamed;

// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl of arity 1 (outside code): the real one, calling the
// named one-argument method of the bound receiver.
public final class FunctionReferenceWithArg extends kotlin.jvm.internal.FunctionReferenceImpl implements ActionHandler {
    public final Class ownerClass;
    public final int kind;

    public FunctionReferenceWithArg(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.ownerClass = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return FunctionReferenceNoArg.call(ownerClass, getBoundReceiver(), getName(), value);
    }
}
