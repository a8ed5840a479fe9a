package unnamed;

import java.util.Objects;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

// Stand-in for the Compose runtime's snapshot state (outside code): one class behind every state interface.
// A plain cell recomposes the live compositions when its value changes; a flow cell reads and writes its StateFlow.
public final class StateCell implements MutableStateValue {
    private Object value;
    private final StateFlow<?> flow;

    public StateCell(Object value) {
        this.value = value;
        this.flow = null;
    }

    StateCell(StateFlow<?> flow) {
        this.flow = flow;
    }

    @Override
    public Object getValue() {
        return flow != null ? flow.getValue() : value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setValue(Object newValue) {
        if (flow instanceof MutableStateFlow) {
            ((MutableStateFlow<Object>) flow).setValue(newValue);
        } else if (flow != null) {
            throw new UnsupportedOperationException("read-only flow");
        } else if (!Objects.equals(value, newValue)) {
            value = newValue;
            Composition.invalidateAll();
        }
    }

    @Override
    public String toString() {
        return "State(" + getValue() + ")";
    }
}
