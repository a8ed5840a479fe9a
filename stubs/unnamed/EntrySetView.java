package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

// Stand-in for the persistent hash map's entries (mode 0) or keys (mode 1) view (outside code).
public final class EntrySetView extends AbstractSet {
    private final ImmutableMapImpl map;
    private final int mode;

    public EntrySetView(ImmutableMapImpl map, int mode) {
        this.map = map;
        this.mode = mode;
    }

    @Override
    public Iterator iterator() {
        Map<Object, Object> m = Collections.unmodifiableMap(map.root.entries);
        return (mode == 0 ? m.entrySet() : m.keySet()).iterator();
    }

    @Override
    public int size() {
        return map.size;
    }
}
