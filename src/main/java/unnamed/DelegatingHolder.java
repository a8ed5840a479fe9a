/*
 * Wraps a StateHolder as a ValueHolder, keeping it in a final field.
 */
package unnamed;

public final class DelegatingHolder implements ValueHolder {
    public final StateHolder stateHolder;

    public DelegatingHolder(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }
}
