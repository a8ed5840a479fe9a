/*
 * Read-only Map base. Each mutator throws UnsupportedOperationException. Size, emptiness, the
 * entry, key and value views, equality, hashing and the string form all come from the subclass's
 * size field and views. Every method that casts this to ImmutableMapImpl needs the concrete map to
 * be one, or it throws ClassCastException. Equality follows the Map contract: the same size, and
 * each entry of the other map present here with an equal value.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ImmutableMapBase
    implements Map,
        KMappedMarker {

    public ImmutableMapBase() {}

    /**
     * Linear scan over the entries. Values are compared with Intrinsics.areEqual.
     */
    public boolean containsValue(Object value) {
        Set entries = this.entrySet();
        boolean result;
        if (entries.isEmpty()) {
            result = false;
        } else {
            Iterator it = entries.iterator();
            result = false;
            while (it.hasNext()) {
                Object entryValue = ((Map.Entry)it.next()).getValue();
                if (Intrinsics.areEqual(entryValue, value)) {
                    return true;
                }
            }
        }
        return result;
    }

    public final void clear() {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final Set entrySet() {
        // A new view is built on each call; keySet builds the same view class with mode 1.
        return new EntrySetView((ImmutableMapImpl) this, 0);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        ImmutableMapImpl rhs = (ImmutableMapImpl) this;

        Map otherMap = (Map) other;
        int otherSize = otherMap.size();
        // A different size rejects at once. With equal sizes, finding every entry of the other map
        // here proves there are no extra keys.
        if (rhs.size != otherSize) {
            return false;
        }
        Iterable entries = (Iterable) otherMap.entrySet();
        // An empty other map of equal size is equal without iterating.
        boolean empty = (entries instanceof Collection) && ((Collection)entries).isEmpty();
        if (empty) {
            return true;
        }

        for (Object entry : entries) {
            // A null entry from the other map makes the maps unequal.
            if (entry != null) {
                Map.Entry e = (Map.Entry) entry;
                Object key = e.getKey();
                Object value1 = e.getValue();
                Object lhvalue = get(key);
                // A null value matches only when the key is really present, so a missing key isn't
                // taken for a null value; e.g. another map holding {k=null} fails against this map
                // without k.
                if (Intrinsics.areEqual(value1, lhvalue) && (lhvalue != null || containsKey(key))) {
                    continue;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Set entries = entrySet();
        // Hashing the entry set lets equal maps of any implementation hash alike.
        return entries.hashCode();
    }

    public final boolean isEmpty() {
        return ((ImmutableMapImpl) this).size == 0;
    }

    public final Set keySet() {
        ImmutableMapImpl map = (ImmutableMapImpl) this;
        return new EntrySetView(map, 1);
    }

    public final Object put(Object k, Object v) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final void putAll(Map from) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final Object remove(Object key) {
        throw new UnsupportedOperationException(
                "Operation is not supported for read-only collection");
    }

    public final int size() {
        return ((ImmutableMapImpl) this).size;
    }

    public final String toString() {
        Set entries = entrySet();
        EntryFormatter transform = new EntryFormatter(this, 1);
        // Entries are joined with ", " inside braces, each rendered by EntryFormatter.
        return CollectionUtils.joinToString(entries, ", ", "{", "}", transform, 24);
    }

    public final Collection values() {
        return new ValuesView((ImmutableMapImpl) this);
    }
}
