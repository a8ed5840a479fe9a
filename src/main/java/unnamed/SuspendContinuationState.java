/*
 * Keeps the locals of a suspended call on the host between resumptions. invokeSuspend stores the
 * resume value, sets the sign bit of index2, and re-enters the host's runSuspend with this same
 * object.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuationState extends ContinuationImpl {
    public List arr;
    public ValueHolder outHolder;
    public int index;
    public int offset;
    public Object lastArg;
    public int index2;
    public final CoroutineHost copiedHist;

    public SuspendContinuationState(CoroutineHost coroutineHost, ContinuationImpl completion) {
        super(completion);
        this.copiedHist = coroutineHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastArg = obj;
        this.index2 |= Integer.MIN_VALUE;
        return this.copiedHist.runSuspend(this);
    }
}
