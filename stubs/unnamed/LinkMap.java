package unnamed;

import java.util.HashMap;

// Stand-in for kotlinx.collections.immutable's PersistentHashMap (root node, count, get, put) (outside code).
public final class LinkMap {
    public static final LinkMap EMPTY = new LinkMap(new TrieNode(new HashMap<>()), 0);
    public final TrieNode root;
    public final int count;

    public LinkMap(TrieNode root, int count) {
        this.root = root;
        this.count = count;
    }

    public Object get(Object key) {
        return root.entries.get(key);
    }

    /**
     * Copies every time; kotlinx returns this map if the value is already stored.
     */
    public LinkMap put(Object key, Object value) {
        HashMap<Object, Object> copy = new HashMap<>(root.entries);
        boolean added = !copy.containsKey(key);
        copy.put(key, value);
        return new LinkMap(new TrieNode(copy), added ? count + 1 : count);
    }
}
