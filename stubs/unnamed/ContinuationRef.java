package unnamed;

// Stand-in for kotlin.coroutines.Continuation as the library copies name it (outside code); Continuation is the same type.
public interface ContinuationRef extends kotlin.coroutines.Continuation<Object> {
    @Override
    ScopeContext getContext();

    /** Views a continuation of the real coroutine runtime as this type. */
    static Continuation of(kotlin.coroutines.Continuation<?> c) {
        return c == null || c instanceof Continuation ? (Continuation) c : new Forward(c);
    }

    final class Forward implements Continuation {
        @SuppressWarnings("rawtypes")
        public final kotlin.coroutines.Continuation target;

        Forward(kotlin.coroutines.Continuation<?> target) { this.target = target; }

        @Override public ScopeContext getContext() { return ScopeContext.of(target.getContext()); }

        @SuppressWarnings("unchecked")
        @Override public void resumeWith(Object result) { target.resumeWith(result); }

        @Override public String toString() { return target.toString(); }
    }
}
