package unnamed;

// Stand-in for kotlin.jvm.internal.Lambda (outside code); same as Lambda.
public abstract class LambdaImpl extends Lambda {
    public LambdaImpl(int arity) {
        super(arity);
    }
}
