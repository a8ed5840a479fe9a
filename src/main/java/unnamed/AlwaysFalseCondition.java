/*
 * Provides a Condition whose holds check returns false on every call.
 */
package unnamed;

public final class AlwaysFalseCondition implements Condition {
    @Override
    public final boolean holds() {
        return false;
    }
}
