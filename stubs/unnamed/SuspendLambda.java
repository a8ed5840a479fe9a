package unnamed;

// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (outside code): the real one; n(completion, value) is create.
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {
    public SuspendLambda(int arity, ContinuationRef completion) {
        super(arity, completion);
    }

    @Override
    public ScopeContext getContext() {
        return ScopeContext.of(super.getContext());
    }

    public ContinuationRef n(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /**
     * The library's create, which throws unless overridden, is routed to n here, so subclasses
     * override n instead.
     */
    @Override
    @SuppressWarnings("unchecked")
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) n(ContinuationRef.of(completion), value);
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
