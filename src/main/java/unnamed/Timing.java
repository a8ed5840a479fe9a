/*
 * Reads System.nanoTime once, when the class is initialized, as a fixed start point.
 */
package unnamed;

public abstract class Timing {
    public static final int initialIndex = 0;
    public static final long startNanos = System.nanoTime();
}
