package unnamed;

import java.util.ArrayList;
import java.util.Objects;

// Stand-in for the Compose runtime's composer (outside code): runs bodies against a persistent slot table and records a UiNode tree.
public class ComposeContext {
    public boolean inserting;
    public long compoundKeyHash;
    final Composition composition;
    final CompositionLocals locals = new CompositionLocals() {};
    private final Group table = new Group(0);
    private final ArrayList<Frame> stack = new ArrayList<>();
    private Frame top;
    private boolean justRead;

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> kids = new ArrayList<>();
        boolean fresh = true;
        Group(int key) { this.key = key; }
    }

    static final class Frame {
        final Group group;
        final UiNode node;
        final long hash;
        int slot, kid;
        Frame(Group group, UiNode node, long hash) { this.group = group; this.node = node; this.hash = hash; }
    }

    ComposeContext(Composition composition) { this.composition = composition; }

    void begin(UiNode root) {
        stack.clear();
        top = new Frame(table, root, 0);
        sync();
    }

    void finish() {
        while (!stack.isEmpty()) pop();
        trim(top);
        table.fresh = false;
        top = null;
    }

    private void sync() {
        inserting = top.group.fresh;
        compoundKeyHash = top.hash;
        justRead = false;
    }

    private static void trim(Frame f) {
        while (f.group.slots.size() > f.slot) f.group.slots.remove(f.group.slots.size() - 1);
        while (f.group.kids.size() > f.kid) f.group.kids.remove(f.group.kids.size() - 1);
    }

    /** Opens a keyed group; with a node, also a fresh output node under the current one. */
    void push(int key, UiNode node) {
        Group parent = top.group;
        Group g = null;
        for (int j = top.kid; j < parent.kids.size(); j++) {
            if (parent.kids.get(j).key == key) { g = parent.kids.remove(j); break; }
        }
        if (g == null) g = new Group(key);
        parent.kids.add(top.kid++, g);
        if (node != null) top.node.add(node);
        stack.add(top);
        top = new Frame(g, node != null ? node : top.node, top.hash * 31 + key);
        sync();
    }

    void pop() {
        trim(top);
        top.group.fresh = false;
        top = stack.remove(stack.size() - 1);
        sync();
    }

    /** The output node that emitters currently add to. */
    public UiNode currentNode() { return top.node; }

    /**
     * Always true, so every body runs in full on each pass, whereas Compose skips a body whose
     * inputs are unchanged and not forced.
     */
    public boolean shouldExecute(int forceBit, boolean paramsChanged) { return true; }
    public boolean shouldRun(int forceBit, boolean paramsChanged) { return true; }
    public void skipToGroupEnd() { }

    public void startGroup(int key) { push(key, null); }
    public void startReplaceGroup(int key) { push(key, null); }
    public void startReplaceableGroup(int key) { push(key, null); }
    public void endGroup(boolean node) { pop(); }
    public void end(boolean node) { pop(); }

    public void startReusableNode() { push(125, new UiNode("layout", null)); }
    public void createNode(Object factory) { }
    public void useNode() { }

    public Object nextSlot() {
        ArrayList<Object> slots = top.group.slots;
        Object v;
        if (top.slot < slots.size()) v = slots.get(top.slot);
        else slots.add(v = EmptyMarker.EMPTY);
        top.slot++;
        justRead = true;
        return v;
    }

    public Object rememberedValue() { return nextSlot(); }

    /** Writes the slot just read, or the next slot when none was read. */
    public void updateValue(Object value) {
        ArrayList<Object> slots = top.group.slots;
        if (justRead) slots.set(top.slot - 1, value);
        else if (top.slot < slots.size()) slots.set(top.slot++, value);
        else { slots.add(value); top.slot++; }
        justRead = false;
    }

    public void updateRememberedValue(Object value) { updateValue(value); }

    public boolean changed(Object value) {
        if (Objects.equals(nextSlot(), value)) { justRead = false; return false; }
        updateValue(value);
        return true;
    }

    public boolean changedInstance(Object value) {
        if (nextSlot() == value) { justRead = false; return false; }
        updateValue(value);
        return true;
    }

    public boolean changedFlag(boolean value) { return changed(value); }

    public LocalScope currentCompositionLocalScope() { return locals; }
    public CompositionLocals currentCompositionLocalMap() { return locals; }

    /** CompositionLocal read: the values the host provides (the host view for LocalView). */
    public Object consume(Object local) { return composition.locals.get(local); }

    /**
     * Compose returns the composer itself here and a scope from endRestartGroup when state was
     * read; both give null, so a change re-runs the whole root body.
     */
    public RestartScope startRestartGroup(int key) { push(key, null); return null; }
    public RestartScope endRestartGroup() { pop(); return null; }
    public void startDefaults() { push(-127, null); }
    public void endDefaults() { pop(); }
    public boolean getDefaultsInvalid() { return false; }
}
