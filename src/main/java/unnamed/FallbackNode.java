package unnamed;

/**
 * Value node base with no initial value that shares one static FallbackValue.
 */
public abstract class FallbackNode extends ValueNode {
    public static final FallbackValue FALLBACK_VALUE = new FallbackValue(18);

    protected FallbackNode() {
        super(null);
    }
}
