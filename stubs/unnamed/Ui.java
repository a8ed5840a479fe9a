package unnamed;

import java.util.function.Supplier;
import kotlinx.coroutines.flow.StateFlow;

// Stand-in runtime's emit primitives (outside code) for widgets written on the composer: nodes, content, remember, state.
public final class Ui {
    /** The one receiver object for item/Group/Overlay/DropdownMenu/FlowRow bodies. */
    public static final Scope SCOPE = new Scope();

    public static final class Scope implements LazyItemScope, ListItemScope, GroupScope, FlowScope {
        private Scope() { }
    }

    private Ui() { }

    /** An Action running r (Action has no single abstract method, so lambdas go through here). */
    public static Action action(Runnable r) {
        return new Action() {
            @Override
            public Object invoke() {
                r.run();
                return null;
            }
        };
    }

    /** An ActionHandler passing its argument to f. */
    public static ActionHandler handler(java.util.function.Consumer<Object> f) {
        return new ActionHandler() {
            @Override
            public Object invoke(Object value) {
                f.accept(value);
                return null;
            }
        };
    }

    /** Opens an output node of this kind in its own group; set its fields, emit children, then close(c). */
    public static UiNode open(ComposeContext c, String kind) {
        UiNode node = new UiNode(kind, null);
        c.push(kind.hashCode(), node);
        return node;
    }

    public static void close(ComposeContext c) {
        c.pop();
    }

    /** A leaf node with a text and an optional click (null for none). */
    public static UiNode leaf(ComposeContext c, String kind, String text, Action onClick) {
        UiNode node = open(c, kind);
        node.text = text;
        node.onClick = onClick;
        close(c);
        return node;
    }

    /** A text; a clickable element in the modifier makes it clickable. */
    public static UiNode text(ComposeContext c, String text, UiModifier modifier) {
        UiNode node = open(c, "text");
        node.text = text;
        node.setModifier(modifier);
        close(c);
        return node;
    }

    /** Runs a content lambda here: ComposableSlot as (composer, 0), TriFunction as (SCOPE, composer, 0). */
    public static void content(ComposeContext c, Object content) {
        if (content == null) return;
        if (content instanceof ComposableSlot) ((ComposableSlot) content).invoke(c, 0);
        else ((TriFunction) content).invoke(SCOPE, c, 0);
    }

    /** Runs body in a keyed group: wrap every conditional part so slots stay in place. */
    public static void group(ComposeContext c, int key, Runnable body) {
        c.startReplaceGroup(key);
        body.run();
        c.endGroup(false);
    }

    /** A lazy-list item{}: runs a 3-arg item body now. */
    public static void item(ComposeContext c, Object content) {
        group(c, 0x17E4, () -> content(c, content));
    }

    /** A lazy-list items(count){}: runs a 4-arg (scope, index, composer, changed) body for each index now. */
    public static void items(ComposeContext c, int count, IndexedAction content) {
        for (int i = 0; i < count; i++) {
            int index = i;
            group(c, 0x17E5 + index, () -> content.invoke(SCOPE, index, c, 0));
        }
    }

    /** remember { init() } with no keys: the value survives later passes. */
    public static Object remember(ComposeContext c, Supplier<?> init) {
        Object v = c.nextSlot();
        if (v == EmptyMarker.EMPTY) {
            v = init.get();
            c.updateValue(v);
        }
        return v;
    }

    /** remember(key) { init() }: recomputed when key changes. */
    public static Object remember(ComposeContext c, Object key, Supplier<?> init) {
        boolean changed = c.changed(key);
        Object v = c.nextSlot();
        if (changed || v == EmptyMarker.EMPTY) {
            v = init.get();
            c.updateValue(v);
        }
        return v;
    }

    /** remember { mutableStateOf(initial) }. */
    public static StateCell state(ComposeContext c, Object initial) {
        return (StateCell) remember(c, () -> new StateCell(initial));
    }

    /** collectAsState(): reads flow.getValue() live; a later value recomposes. */
    public static StateCell collect(ComposeContext c, StateFlow<?> flow) {
        return c.composition.collect(flow);
    }
}
