package unnamed;

import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Iterator;

// Stand-in for the persistent hash map's values view (outside code).
public final class ValuesView extends AbstractCollection {
    private final ImmutableMapImpl map;

    public ValuesView(ImmutableMapImpl map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return Collections.unmodifiableCollection(map.root.entries.values()).iterator();
    }

    @Override
    public int size() {
        return map.size;
    }
}
