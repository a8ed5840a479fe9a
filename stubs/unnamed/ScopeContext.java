package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// Stand-in for kotlin.coroutines.CoroutineContext as the library copies name it (outside code): views a real context.
public interface ScopeContext extends CoroutineContext {
    static ScopeContext of(CoroutineContext context) {
        return context instanceof ScopeContext ? (ScopeContext) context : new View(context);
    }

    final class View implements ScopeContext {
        public final CoroutineContext context;

        View(CoroutineContext context) { this.context = context; }

        @Override public <E extends Element> E get(Key<E> key) { return context.get(key); }
        @Override public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> op) { return context.fold(initial, op); }
        @Override public CoroutineContext plus(CoroutineContext other) { return context.plus(other); }
        @Override public CoroutineContext minusKey(Key<?> key) { return context.minusKey(key); }
        @Override public boolean equals(Object o) { return o instanceof View ? context.equals(((View) o).context) : context.equals(o); }
        @Override public int hashCode() { return context.hashCode(); }
        @Override public String toString() { return context.toString(); }
    }
}
