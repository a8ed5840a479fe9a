package unnamed;

import java.util.Iterator;

// Stand-in for kotlin.ranges.IntRange (outside code): first..last, step 1; IndexRange is the same type.
public class Range implements Iterable<Integer> {
    public final int first;
    public final int last;

    public Range(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public boolean isEmpty() {
        return first > last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexIterator(first, last);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Range && (isEmpty() && ((Range) o).isEmpty() || first == ((Range) o).first && last == ((Range) o).last);
    }

    @Override
    public int hashCode() {
        return isEmpty() ? -1 : 31 * first + last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
