package unnamed;

/**
 * Single-method contract for objects that can be asked to invalidate.
 */
public interface Invalidatable {
    public void invalidate();
}
