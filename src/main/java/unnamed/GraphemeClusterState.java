package unnamed;

/**
 * Mutable cursor through a trie of nodes. It starts at the root node and reset returns it there,
 * tracking the current code point, a state and a count.
 */
public final class GraphemeClusterState {

    public int codePoint;
    public int state = 1;
    public final TrieNode rootNode;
    public TrieNode currentNode;
    public TrieNode pendingNode;
    public int count;

    public GraphemeClusterState(TrieNode parsedNode) {
        rootNode = parsedNode;
        currentNode = parsedNode;
    }

    public final void reset() {
        state = 1;
        currentNode = rootNode;
        count = 0;
    }

    public final boolean isFollowedByVariationSelector() {
        BufferView bv = currentNode.table.lookup();
        int offset = bv.offset(6);
        // A zero field offset means the table lacks that field, so only then does the comparison
        // with the stored code point decide.
        if (offset != 0 && bv.buffer.get(offset + bv.baseOffset) != 0) {
            return true;
        }
        return codePoint == 65039;
    }

}
