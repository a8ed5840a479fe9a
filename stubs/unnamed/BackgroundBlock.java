package unnamed;

import kotlin.Unit;

// Stand-in for a library coroutine run once its poller is ready (outside code, origin unknown).
public final class BackgroundBlock extends SuspendLambda implements ComposableSlot {
    public final Poller owner;

    public BackgroundBlock(Poller owner, Continuation completion, int arity) {
        super(arity, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new BackgroundBlock(owner, (Continuation) completion, 2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("library coroutine body not in the stand-in");
    }
}
