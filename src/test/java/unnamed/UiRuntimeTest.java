package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Tests of the stand-in UI runtime (stubs/): slots, groups, nodes, state and the ComposeView host.
@RunWith(RobolectricTestRunner.class)
public class UiRuntimeTest {
    private int hashWrites;

    /** A body in the shape the decompiled bodies use: a reusable node, the key-hash block, remembers, branches. */
    private ComposableContent body(MutableStateFlow<Object> flow) {
        return Checks.composableLambda(1, (ComposableSlot) (c0, changed) -> {
            Composer c = (Composer) c0;
            StateCell count = Ui.state(c, 0);
            Object flowText = Ui.collect(c, flow).getValue();
            c.startReusableNode();
            if (c.inserting) c.createNode(LayoutNodeFields.Constructor);
            else c.useNode();
            int hash = Long.hashCode(c.compoundKeyHash);
            if (c.inserting || !Checks.areEqual(c.nextSlot(), hash)) {
                hashWrites++;
                ComposerHelpers.reconcileHash(hash, c, hash, LayoutNodeFields.SetCompositeKeyHash);
            }
            ComposeUtil.set(c, LayoutNodeFields.SetModifier, ModifierCompanion.INSTANCE);
            Action inc = Ui.action(() -> count.setValue((Integer) count.getValue() + 1));
            TextComposables.Text("count " + count.getValue(), androidx.compose.foundation.a.f(ModifierCompanion.INSTANCE, false, null, inc, 15),
                    0L, TextSizes.sp(13), FontWeights.Normal, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262058);
            if ((Integer) count.getValue() % 2 == 0) {
                c.startGroup(1);
                Texts.text("even", null, 0L, 0L, FontWeights.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0);
            } else {
                c.startGroup(2);
            }
            c.endGroup(false);
            boolean keyChanged = c.changed("key");
            Object lambda = c.nextSlot();
            if (keyChanged || lambda == ComposerDefaults.Empty) {
                lambda = Ui.action(() -> { });
                c.updateValue(lambda);
            }
            assertTrue(lambda instanceof Action);
            StateCell expanded = (StateCell) Ui.remember(c, () -> UiUtils.newValueHolder(false));
            Ui.leaf(c, "button", "open", Ui.action(() -> expanded.setValue(true)));
            SwitchComposables.Switch((Boolean) expanded.getValue(), Ui.action(() -> expanded.setValue(false)), null, 0L, null, null, null, 0L, 0f, 0f,
                    Checks.composableLambda(2, (TriFunction) (scope, cc, f) -> {
                        Checks.checkNotNullParameter(scope, "$this$DropdownMenu");
                        DropdownMenus.DropdownMenuItem(Checks.composableLambda(3, (ComposableSlot) (x, y) -> Ui.text((ComposeContext) x, "item A", null), cc),
                                Ui.action(() -> { expanded.setValue(false); flow.setValue("on"); }), null, false, null, null, (ComposeContext) cc, 6);
                        return null;
                    }, c), c, 48);
            Ui.text(c, "flow " + flowText, null);
            c.endGroup(true);
            return null;
        }, null);
    }

    @Test
    public void markersAndStatesAreOneObjectEach() {
        assertSame(EmptyMarker.EMPTY, ComposerDefaults.Empty);
        assertSame(EmptyMarker.EMPTY, RememberMarkers.EMPTY);
        assertSame(EmptyMarker.VALUE, EmptyMarker.INSTANCE);
        Object s = UiUtils.newValueHolder("x");
        assertTrue(s instanceof IntState && s instanceof MutableStateValue && s instanceof ReadableState && s instanceof ValueState);
        assertSame(ModifierRoot.INSTANCE, ModifierCompanion.Default);
    }

    @Test
    public void recomposesKeepingSlotsAndRecordsTheTree() {
        MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow("off");
        Composition comp = new Composition(body(flow));
        comp.compose();
        UiNode root = comp.root();
        assertNotNull(root.dump(), root.find("even"));
        root.get("count 0").click();
        assertTrue(comp.recomposeIfDirty());
        assertNotNull(comp.root().find("count 1"));
        assertNull(comp.root().find("even"));
        assertNull(comp.root().find("item A"));
        comp.root().get("open").click();
        comp.recomposeIfDirty();
        comp.root().get("item A").click();
        comp.recomposeIfDirty();
        assertEquals("text \"count 1\" [click]\nbutton \"open\" [click]\nmenu [closed]\ntext \"flow on\"\n", comp.root().dump());
        flow.setValue("later");
        assertTrue(comp.recomposeIfDirty());
        assertNotNull(comp.root().find("flow later"));
        assertEquals(1, hashWrites);
        comp.dispose();
    }

    @Test
    public void composeViewComposesWhenAttachedAndRecomposesOnTheMainLooper() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComposeView view = new ComposeView(activity);
        Object[] local = new Object[1];
        StateCell[] cell = new StateCell[1];
        view.setContent(Checks.composableLambda(7, (ComposableSlot) (c0, changed) -> {
            ComposeContext c = (ComposeContext) c0;
            cell[0] = Ui.state(c, 0);
            local[0] = c.consume(AndroidCompositionLocals_androidKt.getLocalView());
            Ui.leaf(c, "button", "n=" + cell[0].getValue(), Ui.action(() -> cell[0].setValue((Integer) cell[0].getValue() + 1)));
            return null;
        }, null));
        assertNull(view.root().find("n=0"));
        activity.setContentView(view);
        assertSame(view, local[0]);
        view.root().get("n=0").click();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(view.dump(), view.root().find("n=1"));
        Thread t = new Thread(() -> cell[0].setValue(5));
        t.start();
        t.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("button \"n=5\" [click]\n", view.dump());
    }
}
