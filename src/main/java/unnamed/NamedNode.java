/*
 * A node carrying a name, whose transform ignores its argument and returns the node itself.
 */
package unnamed;

public final class NamedNode extends BaseNode implements ValueTransformer {
    public String name;

    @Override
    public final Object transform(Object obj) {
        return this;
    }
}
