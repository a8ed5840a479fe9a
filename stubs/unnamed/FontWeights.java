package unnamed;

// Stand-in for Compose UI's FontWeight (outside code): a weight 1..1000.
public final class FontWeights implements TextWeight {
    public static final FontWeights NORMAL = new FontWeights(400);
    public static final FontWeights Normal = NORMAL;
    public static final FontWeights REGULAR = NORMAL;
    public static final FontWeights MEDIUM = new FontWeights(500);
    public static final FontWeights LABEL = MEDIUM;
    public static final FontWeights SEMI_BOLD = new FontWeights(600);
    public static final FontWeights heading = SEMI_BOLD;
    public static final FontWeights BOLD = new FontWeights(700);
    public final int weight;

    /**
     * Stores any int, while Compose's FontWeight rejects weights outside 1..1000.
     */
    public FontWeights(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FontWeights && ((FontWeights) o).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }
}
