/*
 * Suspension frame for StateMachine.execute. On resume it stores the result, sets the sign bit of
 * stateBits and re-enters execute with zeros and itself as the continuation.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationImpl {
    public final StateMachine owner;
    public Object result;
    public int stateBits;
    public long savedLong;

    public ResultContinuation2(StateMachine machine, ContinuationImpl completion) {
        super(completion);
        this.owner = machine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.execute(0, 0, this);
    }
}
