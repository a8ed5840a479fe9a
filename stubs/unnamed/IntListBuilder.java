package unnamed;

// Stand-in for androidx.collection's MutableIntList (outside code).
public final class IntListBuilder {
    public int[] content;
    public int size;

    public IntListBuilder(int capacity) {
        content = new int[capacity];
    }

    public void add(int value) {
        if (size == content.length) {
            // Doubles the capacity, at least 4; the library grows it by half.
            content = java.util.Arrays.copyOf(content, Math.max(4, size * 2));
        }
        content[size++] = value;
    }
}
