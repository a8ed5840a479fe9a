package unnamed;

// Stand-in for ComposeUiNode.Companion (outside code): the node constructor and setters. Only the modifier is recorded.
public final class LayoutNodeFields {
    public static final class Factory implements Dispatchers, NodeConstructor {
        private Factory() { }
    }

    public static final class Field implements NodeKey {
        public final String name;

        private Field(String name) {
            this.name = name;
        }

        /**
         * Only SetModifier acts here; Compose's ComposeUiNode setters each write their value, such
         * as the measure policy, to the node.
         */
        @Override
        public void apply(UiNode node, Object value) {
            if (this == SetModifier) node.setModifier((UiModifier) value);
        }
    }

    public static final Factory Constructor = new Factory();
    public static final Field SetMeasurePolicy = new Field("measurePolicy");
    public static final Field SetDensity = new Field("compositionLocals");
    public static final Field SetCompositeKeyHash = new Field("compositeKeyHash");
    public static final Field SetModifier = new Field("modifier");
    public static final Factory CONSTRUCTOR = Constructor;
    public static final Field SET_MEASURE_POLICY = SetMeasurePolicy;
    public static final Field SET_DENSITY = SetDensity;
    public static final Field SET_COMPOSITE_KEY_HASH = SetCompositeKeyHash;
    public static final Field SET_MODIFIER = SetModifier;

    private LayoutNodeFields() { }
}
