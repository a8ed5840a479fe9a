package unnamed;

// Stand-in for androidx.collection's MutableObjectIntMap (outside code): key -> index.
public final class IntMap {
    private final java.util.HashMap<Object, Integer> map;

    public IntMap(int capacity) {
        map = new java.util.HashMap<>(capacity);
    }

    public void put(int index, Object key) {
        map.put(key, index);
    }
}
