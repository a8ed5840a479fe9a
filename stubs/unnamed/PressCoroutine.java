package unnamed;

import kotlin.Unit;

// Stand-in for Compose foundation's indication coroutine collecting press/hover/focus interactions (outside code).
public final class PressCoroutine extends SuspendLambda implements ComposableSlot {
    public final PressIndicatorNode owner;

    public PressCoroutine(PressIndicatorNode owner, Continuation completion, int arity) {
        super(arity, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new PressCoroutine(owner, (Continuation) completion, 2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // The library coroutine collects press, hover and focus interactions; this stub always
        // throws on its first resume.
        throw new UnsupportedOperationException("interactions are not tracked by the UI stand-in");
    }
}
