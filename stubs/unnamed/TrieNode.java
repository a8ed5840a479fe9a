package unnamed;

import java.util.HashMap;
import java.util.Map;

// Stand-in for a node of the Compose runtime's persistent hash map (copy-on-write here, not a trie); also emoji2's metadata node table (outside code).
public final class TrieNode {
    public final Map<Object, Object> entries;
    public Table table;

    public TrieNode(Map<Object, Object> entries) {
        this.entries = entries;
    }

    /** A node without key, or null when none is left; this node when key is absent. */
    public TrieNode remove(int keyHash, int shift, Object key) {
        if (!entries.containsKey(key)) {
            return this;
        }
        Map<Object, Object> copy = new HashMap<>(entries);
        copy.remove(key);
        return copy.isEmpty() ? null : new TrieNode(copy);
    }

    public interface Table {
        BufferView lookup();
    }
}
