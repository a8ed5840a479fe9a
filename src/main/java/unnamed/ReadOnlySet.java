package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * A Set that is also marked as a read-only mapped type.
 */
public interface ReadOnlySet
    extends Set, Collection,
        MappedMarker {}
