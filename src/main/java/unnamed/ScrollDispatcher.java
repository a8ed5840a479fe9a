/*
 * Contract for dispatching scroll and size changes; spacing defaults to zero.
 */
package unnamed;

public interface ScrollDispatcher {
    void dispatchScroll(int i, ScrollArray i2, int[] iArr, int[] iArr2);
    void dispatch(SizeChange size);

    default float spacing() {
        return 0.0f;
    }
}
