package unnamed;

// Stand-in for Compose foundation's AbstractClickableNode (outside code).
public abstract class ActionNode {
    public final InputSource interactionSource;
    public final IndicationSpec indication;
    public final boolean enabled;
    public final boolean focusable;
    public final String label;
    public final RoleSpec role;
    public final Action onClick;

    /**
     * These fields are set once at construction, but the real node updates them in place and also
     * handles pointer and key input.
     */
    protected ActionNode(InputSource interactionSource, IndicationSpec indication, boolean enabled, boolean focusable,
            String label, RoleSpec role, Action onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.focusable = focusable;
        this.label = label;
        this.role = role;
        this.onClick = onClick;
    }

    public abstract void configure(SemanticsReceiver receiver);
}
