package unnamed;

// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (outside code): the real one, seen through the renamed types.
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements Continuation, CallerFrame {
    public ContinuationImpl(ContinuationRef completion) {
        super(completion);
    }

    @Override
    public ScopeContext getContext() {
        return ScopeContext.of(super.getContext());
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
