/*
 * One class serves as three suspend lambdas, with kind choosing the branch. invoke casts the
 * receiver and argument to the types that kind expects, so a wrong type fails with
 * ClassCastException before any work is done. It then builds a fresh wrapper of the same kind
 * bound to the given completion, runs its invokeSuspend at once with Unit, and returns Unit.
 * invokeSuspend only rethrows a failed result, so the call finishes synchronously and never
 * reports suspension.
 */
package unnamed;

import kotlin.Unit;

public final class SuspendFunctionWrapper extends SuspendLambda implements SuspendTriFunction {
    /**
     * 0 and 1 select their own branches; any other value takes the default branch, which expects a
     * PointerScope receiver.
     */
    public final int kind;

    public SuspendFunctionWrapper(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object argument, Object completion) {
        switch (this.kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) receiver;
                long position = ((TimeValue) argument).value;
                Continuation continuation = (Continuation) completion;
                // A new instance is made per call so that this one stays a reusable factory; arity
                // 3 matches the three invoke parameters.
                SuspendFunctionWrapper wrapper = new SuspendFunctionWrapper(3, continuation, 0);
                Unit unit = Unit.INSTANCE;
                wrapper.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) receiver;
                ((Number) argument).floatValue();
                Continuation continuation = (Continuation) completion;
                SuspendFunctionWrapper wrapper = new SuspendFunctionWrapper(3, continuation, 1);
                Unit unit = Unit.INSTANCE;
                wrapper.invokeSuspend(unit);
                return unit;
            }
            default: {
                PointerScope scope = (PointerScope) receiver;
                long position = ((TimeValue) argument).value;
                Continuation continuation = (Continuation) completion;
                SuspendFunctionWrapper wrapper = new SuspendFunctionWrapper(3, continuation, 2);
                Unit unit = Unit.INSTANCE;
                wrapper.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // In each branch a failure result passed in is thrown and anything else yields Unit, so
        // the three kinds behave the same here.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ComposeUtil.throwOnFailure(obj);
                return unit;
            case 1:
                ComposeUtil.throwOnFailure(obj);
                return unit;
            default:
                ComposeUtil.throwOnFailure(obj);
                return unit;
        }
    }
}
