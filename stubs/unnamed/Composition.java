package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

// Stand-in for the Compose runtime's composition and recomposer (outside code): re-runs the root body
// against one persistent slot table, rebuilding the UiNode tree; state changes recompose on the main looper.
public final class Composition {
    private static final ArrayList<Composition> live = new ArrayList<>();
    final Map<Object, Object> locals = new HashMap<>();
    final Composer composer = new Composer(this);
    private final ComposableSlot content;
    private final Map<StateFlow<?>, StateCell> flows = new IdentityHashMap<>();
    private final ArrayList<Job> jobs = new ArrayList<>();
    private UiNode root = new UiNode("root", null);
    private boolean composing, dirty, posted;
    public int passes;

    public Composition(ComposableSlot content) {
        this.content = content;
    }

    /** Provides a CompositionLocal value read through composer.consume. */
    public void provide(Object local, Object value) {
        locals.put(local, value);
    }

    public UiNode root() {
        return root;
    }

    /** Runs one pass now (on the main thread). */
    public void compose() {
        if (composing) {
            dirty = true;
            return;
        }
        synchronized (live) {
            if (!live.contains(this)) live.add(this);
        }
        composing = true;
        dirty = false;
        UiNode next = new UiNode("root", null);
        try {
            composer.begin(next);
            content.invoke(composer, 0);
            composer.finish();
        } finally {
            composing = false;
        }
        root = next;
        passes++;
        if (dirty) invalidate();
    }

    /** Marks the composition dirty and posts a pass on the main looper (when there is one). */
    public void invalidate() {
        synchronized (this) {
            dirty = true;
            if (posted) return;
            Looper main = Looper.getMainLooper();
            if (main == null) return;
            posted = true;
            new Handler(main).post(() -> {
                synchronized (this) { posted = false; }
                if (dirty) compose();
            });
        }
    }

    /** Runs a pass if a change is pending; true if it ran. */
    public boolean recomposeIfDirty() {
        if (!dirty) return false;
        compose();
        return true;
    }

    /** Stops recomposing: cancels flow subscriptions; compose() revives it. */
    public void dispose() {
        synchronized (live) { live.remove(this); }
        synchronized (flows) {
            for (Job job : jobs) job.cancel((java.util.concurrent.CancellationException) null);
            jobs.clear();
            flows.clear();
        }
    }

    static void invalidateAll() {
        ArrayList<Composition> all;
        synchronized (live) { all = new ArrayList<>(live); }
        for (Composition c : all) c.invalidate();
    }

    /** collectAsState: a state reading the flow's current value; later values recompose. */
    StateCell collect(StateFlow<?> flow) {
        synchronized (flows) {
            StateCell cell = flows.get(flow);
            if (cell == null) {
                flows.put(flow, cell = new StateCell(flow));
                jobs.add(FlowWatch.watch(flow, this::invalidate));
            }
            return cell;
        }
    }
}
