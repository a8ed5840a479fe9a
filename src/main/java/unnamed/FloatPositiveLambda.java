/*
 * A suspend lambda that answers whether a float is positive. invoke(value, completion) boxes the
 * float and lets n build a fresh instance holding it as amount. It then runs invokeSuspend on that
 * new instance, which rethrows a failed result through throwOnFailure and returns amount > 0.
 */
package unnamed;

import kotlin.Unit;

public final class FloatPositiveLambda extends SuspendLambda implements ComposableSlot {
    public float amount;

    @Override // unnamed.ComposableSlot
    public final Object invoke(Object valueArg, Object completionArg) {
        return ((FloatPositiveLambda) n((Continuation) completionArg, Float.valueOf(((Number) valueArg).floatValue()))).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendLambda
    public final Continuation n(Continuation completion, Object value) {
        FloatPositiveLambda floatPositiveLambda = new FloatPositiveLambda(2, completion);
        floatPositiveLambda.amount = ((Number) value).floatValue();
        return floatPositiveLambda;
    }

    @Override // unnamed.SuspendLambda
    public final Object invokeSuspend(Object object) {
        ComposeUtil.throwOnFailure(object);
        // Zero, negative zero and NaN all give false.
        return Boolean.valueOf(this.amount > 0.0f);
    }

    public FloatPositiveLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
