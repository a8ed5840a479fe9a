package unnamed;

/** One choice of a picker: the key it stands for and the label shown. */
public final class LabeledOption {
    public final String key;
    public final String label;

    public LabeledOption(String key, String label) {
        this.key = key;
        this.label = label;
    }
}
