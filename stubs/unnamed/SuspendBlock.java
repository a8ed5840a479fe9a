package unnamed;

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (outside code); same as SuspendLambda, create(completion, value) is n.
public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, ContinuationRef completion) {
        super(arity, completion);
    }

    public abstract ContinuationRef create(ContinuationRef completion, Object value);

    @Override
    public final ContinuationRef n(Continuation completion, Object value) {
        return create(completion, value);
    }
}
