package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the UI's layout nodes (outside code): what one composition pass emitted, with a finder for tests and tools.
public final class UiNode {
    public final String kind;
    public String text;
    public Action onClick;
    public Boolean checked;
    public String value;
    public ActionHandler onValueChange;
    public Boolean expanded;
    public Action onDismiss;
    public UiModifier modifier;
    public UiNode parent;
    public final List<UiNode> children = new ArrayList<>();

    public UiNode(String kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    public UiNode add(UiNode child) {
        child.parent = this;
        children.add(child);
        return child;
    }

    /** Records the node's modifier; a clickable element in it becomes the node's click. */
    public void setModifier(UiModifier m) {
        modifier = m;
        Action click = m == null ? null : m.clickAction();
        if (click != null) onClick = click;
    }

    /** First node (depth first) whose text equals the given text, else whose text contains it; null if none. */
    public UiNode find(String text) {
        UiNode exact = search(this, text, true);
        return exact != null ? exact : search(this, text, false);
    }

    private static UiNode search(UiNode n, String text, boolean exact) {
        if (n.text != null && (exact ? n.text.equals(text) : n.text.contains(text))) return n;
        for (UiNode c : n.children) {
            UiNode hit = search(c, text, exact);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Like find, but throws when the text is not on screen. */
    public UiNode get(String text) {
        UiNode n = find(text);
        if (n == null) throw new IllegalStateException("no node with text: " + text + "\n" + dump());
        return n;
    }

    /** All texts in tree order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(this, out);
        return out;
    }

    private static void collect(UiNode n, List<String> out) {
        if (n.text != null) out.add(n.text);
        for (UiNode c : n.children) collect(c, out);
    }

    /** Clicks this node or its nearest clickable ancestor. */
    public void click() {
        for (UiNode n = this; n != null; n = n.parent) {
            if (n.onClick != null) {
                n.onClick.invoke();
                return;
            }
        }
        throw new IllegalStateException("not clickable: " + text);
    }

    /** Clicks the switch/checkbox nearest to this node (in its own subtree, then its ancestors'). */
    public void toggle() {
        UiNode sw = nearest(n -> n.checked != null && n.onClick != null);
        if (sw == null) throw new IllegalStateException("no toggle near: " + text);
        sw.onClick.invoke();
    }

    /** Types into the text field nearest to this node. */
    public void input(String newValue) {
        UiNode field = nearest(n -> n.onValueChange != null);
        if (field == null) throw new IllegalStateException("no text field near: " + text);
        field.onValueChange.invoke(newValue);
    }

    private UiNode nearest(java.util.function.Predicate<UiNode> p) {
        for (UiNode n = this; n != null; n = n.parent) {
            UiNode hit = first(n, p);
            if (hit != null) return hit;
        }
        return null;
    }

    private static UiNode first(UiNode n, java.util.function.Predicate<UiNode> p) {
        if (p.test(n)) return n;
        for (UiNode c : n.children) {
            UiNode hit = first(c, p);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The text tree: one line per node that shows something, indented by depth. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        dump(this, 0, sb);
        return sb.toString();
    }

    private static void dump(UiNode n, int depth, StringBuilder sb) {
        boolean shown = n.text != null || n.onClick != null || n.checked != null || n.onValueChange != null || n.expanded != null;
        if (shown) {
            for (int i = 0; i < depth; i++) sb.append("  ");
            sb.append(n.kind);
            if (n.text != null) sb.append(" \"").append(n.text).append('"');
            if (n.onClick != null) sb.append(" [click]");
            if (n.checked != null) sb.append(n.checked ? " [on]" : " [off]");
            if (n.onValueChange != null) sb.append(" [input=\"").append(n.value).append("\"]");
            if (n.expanded != null) sb.append(n.expanded ? " [open]" : " [closed]");
            sb.append('\n');
        }
        for (UiNode c : n.children) dump(c, shown ? depth + 1 : depth, sb);
    }

    @Override
    public String toString() {
        return kind + (text != null ? " \"" + text + "\"" : "");
    }
}
