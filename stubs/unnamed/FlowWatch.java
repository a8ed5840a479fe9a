package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

// Stand-in for collectAsState's subscription (outside code): runs onChange on every value of the flow after the current one.
final class FlowWatch {
    private FlowWatch() { }

    static Job watch(StateFlow<?> flow, Runnable onChange) {
        boolean[] first = {true};
        FlowCollector<Object> collector = (value, cont) -> {
            if (first[0]) first[0] = false;
            else onChange.run();
            return kotlin.Unit.INSTANCE;
        };
        // Own scope: unlike collectAsState, leaving composition won't cancel it; cancel the
        // returned Job.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE),
                kotlinx.coroutines.Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED,
                (scope, cont) -> flow.collect(collector, (Continuation) cont));
    }
}
