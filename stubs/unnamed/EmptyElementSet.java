package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

// Stand-in for kotlin.collections.EmptySet (outside code).
public final class EmptyElementSet extends AbstractSet<Object> implements java.io.Serializable {
    /**
     * No readResolve, unlike Kotlin's: deserializing yields a second instance.
     */
    public static final EmptyElementSet INSTANCE = new EmptyElementSet();

    private EmptyElementSet() {}

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public String toString() {
        return "[]";
    }
}
