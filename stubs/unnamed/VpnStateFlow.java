package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

// Stand-in for kotlinx.coroutines' StateFlowImpl (outside code): hands on to a real MutableStateFlow.
public final class VpnStateFlow {
    public final MutableStateFlow<Object> flow;

    public VpnStateFlow(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return flow.getValue();
    }

    /** Sets update when the value is expect; CoroutineUtils.NULL_MARKER stands for null. */
    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect == CoroutineUtils.NULL_MARKER ? null : expect, update == CoroutineUtils.NULL_MARKER ? null : update);
    }
}
