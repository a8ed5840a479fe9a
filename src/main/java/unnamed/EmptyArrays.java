/*
 * Holds one shared zero-length int array, created once in the static initializer.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS;

    static {
        new IntListBuilder(0);
        EMPTY_INTS = new int[0];
    }
}
