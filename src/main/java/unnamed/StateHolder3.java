/*
 * A mutable holder that pairs a fixed scope handle with an index and a value, both of which can be
 * reassigned.
 */
package unnamed;

public final class StateHolder3 {
    public final ScopeHandle scope;
    public int index;
    public Object value;

    public StateHolder3(ScopeHandle scope, int index, Object value) {
        this.scope = scope;
        this.index = index;
        this.value = value;
    }
}
