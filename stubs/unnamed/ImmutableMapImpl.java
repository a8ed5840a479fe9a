package unnamed;

// Stand-in for kotlinx.collections.immutable's PersistentHashMap (read side) (outside code).
public class ImmutableMapImpl extends ImmutableMapBase {
    public final TrieNode root;
    public final int size;

    public ImmutableMapImpl(TrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    @Override
    public Object get(Object key) {
        // Looks only in the root's entries; the library walks its trie.
        return root.entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return root.entries.containsKey(key);
    }
}
