package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Stand-in for kotlin.ranges.IntProgressionIterator (outside code), step 1.
public final class IndexIterator implements Iterator<Integer> {
    private final int last;
    /**
     * A public writable field here; Kotlin's IntProgressionIterator keeps it private.
     */
    public boolean hasNext;
    private int next;

    public IndexIterator(int first, int last) {
        this.last = last;
        this.hasNext = first <= last;
        this.next = first;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    public int nextInt() {
        if (!hasNext) throw new NoSuchElementException();
        int value = next;
        if (value == last) hasNext = false; else next++;
        return value;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
