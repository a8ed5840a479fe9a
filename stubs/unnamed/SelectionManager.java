package unnamed;

// Stand-in for Compose foundation's TextFieldSelectionManager (outside code).
public abstract class SelectionManager {
    public java.util.function.Consumer<TextValue> listener;
    public SelectionRange pendingRange;
    public TextValue current;
    public boolean locked;
    public Action autofillAction;

    public abstract TextValue value();

    /** Shows or hides the floating toolbar. */
    public abstract void refresh(boolean show);

    public static TextValue withSelection(TextValue.Text text, long selection) {
        return new TextValue(text, selection);
    }
}
