/*
 * Continuation frame for a suspend call: on resume it keeps the incoming result, marks the frame,
 * and re-enters restartSuspend with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendResultHolder extends ContinuationImpl {
    public Object result;

    public SuspendResultHolder(Continuation continuation) {
        super(continuation);
    }

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit of label and leaves the other bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        CoroutineSupport.restartSuspend(null, null, this);
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
