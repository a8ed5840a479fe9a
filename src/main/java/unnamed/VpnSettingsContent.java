/*
 * Composable content with two modes, chosen by which constructor is used: both constructors take
 * the same four values in a different order and set mode 1 or 0. Mode 0 emits a layout node
 * holding two labelled text inputs, each bound to one of the two writable states, and a save
 * button whose action receives the view model and both states. Mode 1 fills a dropdown menu with
 * one item per entry of CountryCodes.NAMES. Each item is built from the entry's code and name and
 * gets a selection action over the view model and both states. Both modes skip their whole body
 * when the composer says it may.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VpnSettingsContent implements TriFunction {
    public final AppColors colors;
    public final VpnViewModel settings;
    public final WritableState sberbankState;
    public final WritableState youtubeState;
    /**
     * A value of 0 selects the input form and any other value the dropdown menu; only the
     * constructors set it.
     */
    public final int mode;

    /**
     * Putting the view model first is the only thing that selects mode 1.
     */
    public VpnSettingsContent(VpnViewModel settings, AppColors colors, WritableState sberbankState, WritableState youtubeState) {
        this.mode = 1;
        this.settings = settings;
        this.colors = colors;
        this.sberbankState = sberbankState;
        this.youtubeState = youtubeState;
    }

    public VpnSettingsContent(AppColors colors, VpnViewModel settings, WritableState sberbankState, WritableState youtubeState) {
        this.mode = 0;
        this.colors = colors;
        this.settings = settings;
        this.sberbankState = sberbankState;
        this.youtubeState = youtubeState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                {
                    GroupScope group = (GroupScope) scope;
                    ComposeContext c = (ComposeContext) composerArg;
                    int flags = ((Integer) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(group, "$this$Group");
                    // The low flag bits tell the composer whether this call may be skipped. When
                    // shouldExecute returns false, the body is passed over with skipToGroupEnd
                    // instead of emitting again.
                    if (c.shouldExecute(flags & 1, (flags & 17) != 16)) {
                        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                        UiModifier padded = androidx.compose.foundation.layout.b.g(modifier, 16);
                        LinearPolicy policy = LinearPolicies.linearPolicy(Arrangements.spacedBy(8), TaggedValues.VerticalTop, c, 6);
                        int hashCode = Long.hashCode(c.compoundKeyHash);
                        LocalScope localScope = c.currentCompositionLocalScope();
                        UiModifier materialized = UiKt.materialize(c, padded);
                        ComposeNodes.CONSTRUCTOR.getClass();
                        NodeFactory constructorFn = LayoutNodeFields.CONSTRUCTOR;
                        // Node emission follows a fixed order. It starts the reusable node,
                        // creates it when inserting or reuses the existing one, then sets the
                        // measure policy, density scope, key hash and modifier. It emits the
                        // children and finally calls end(true), which closes the node; without
                        // that call, later content would stay nested inside it.
                        c.startReusableNode();
                        if (c.inserting) {
                            c.createNode(constructorFn);
                        } else {
                            c.useNode();
                        }
                        ComposeUtil.set(c, LayoutNodeFields.SET_MEASURE_POLICY, policy);
                        ComposeUtil.set(c, LayoutNodeFields.SET_DENSITY, localScope);
                        NodeSetter setCompositeKeyHash = LayoutNodeFields.SET_COMPOSITE_KEY_HASH;
                        // Writes the composite key hash on first insertion, or when the remembered
                        // value differs from the current hash, so unchanged runs skip the setter.
                        if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), hashCode)) {
                            Utils.updateNode(hashCode, c, hashCode, setCompositeKeyHash);
                        }
                        ComposeUtil.set(c, LayoutNodeFields.SET_MODIFIER, materialized);
                        AppColors colors = this.colors;
                        long titleColor = colors.textPrimary;
                        FontWeights bold = FontWeights.BOLD;
                        Texts.text("\u041c\u0438\u043c\u043e VPN", null, titleColor, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, null, c, 1572870, 0, 262074);
                        Texts.text("\u041f\u043e \u043e\u0434\u043d\u043e\u043c\u0443 \u0432 \u0441\u0442\u0440\u043e\u043a\u0435: example.ru, 192.168.5.0/24", null, colors.textSecondary, TextSizes.fontSize(12.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24582, 0, 262122);
                        WritableState sberbankState = this.sberbankState;
                        String sberbankValue = (String) sberbankState.getValue();
                        // Each rememberedValue call reads the next remembered slot, and EMPTY
                        // marks a first run. On that run a StateSetter for this state is created
                        // and stored, so later runs reuse the same handler. The two handlers and
                        // the save action take consecutive slots, so their order must not change.
                        Object onSberbankChange = c.rememberedValue();
                        SlotMarker empty = EmptyMarker.EMPTY;
                        if (onSberbankChange == empty) {
                            onSberbankChange = new StateSetter(sberbankState, 17);
                            c.updateRememberedValue(onSberbankChange);
                        }
                        ThemeLocals.inputField(sberbankValue, (ActionHandler) onSberbankChange, "sberbank.ru", false, false, false, c, 197040, 24);
                        long titleColor2 = colors.textPrimary;
                        Texts.text("\u0412\u0441\u0435\u0433\u0434\u0430 \u0447\u0435\u0440\u0435\u0437 VPN", androidx.compose.foundation.layout.b.j(modifier, 0.0f, 6, 0.0f, 0.0f, 13), titleColor2, 0L, bold, null, 0L, null, 0L, 0, false, 0, 0, null, c, 1572918, 0, 262072);
                        Texts.text("\u0413\u043b\u0430\u0432\u043d\u0435\u0435 \u043f\u0440\u0430\u0432\u0438\u043b \u00ab\u043c\u0438\u043c\u043e VPN\u00bb", null, colors.textSecondary, TextSizes.fontSize(12.5d), null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 24582, 0, 262122);
                        WritableState youtubeState = this.youtubeState;
                        String youtubeValue = (String) youtubeState.getValue();
                        Object onYoutubeChange = c.rememberedValue();
                        if (onYoutubeChange == empty) {
                            onYoutubeChange = new StateSetter(youtubeState, 9);
                            c.updateRememberedValue(onYoutubeChange);
                        }
                        ThemeLocals.inputField(youtubeValue, (ActionHandler) onYoutubeChange, "youtube.com", false, false, false, c, 197040, 24);
                        VpnViewModel settings = this.settings;
                        boolean changed = c.changedInstance(settings);
                        Object rememberedValue = c.rememberedValue();
                        // The save action captures the view model, so it is rebuilt whenever
                        // changedInstance reports a different view-model instance, not only on the
                        // first run.
                        if (changed || rememberedValue == empty) {
                            rememberedValue = new TaskRunnable(settings, sberbankState, youtubeState, 8);
                            c.updateRememberedValue(rememberedValue);
                        }
                        ThemeLocals.primaryButton("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c", false, (Action) rememberedValue, c, 6, 2);
                        c.end(true);
                    } else {
                        c.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    GroupScope dropdownMenu = (GroupScope) scope;
                    ComposeContext c = (ComposeContext) composerArg;
                    int flags = ((Integer) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(dropdownMenu, "$this$DropdownMenu");
                    if (c.shouldExecute(flags & 1, (flags & 17) != 16)) {
                        // Emits one menu item per map entry, in the map's iteration order.
                        for (Map.Entry entry : (Set<Map.Entry>) ((Map) CountryCodes.NAMES).entrySet()) {
                            String code = (String) entry.getKey();
                            String name = (String) entry.getValue();
                            WritableState state = this.sberbankState;
                            // Wraps the item content as a composable lambda under a fixed key,
                            // built from the entry's name and code, the colours and the first
                            // state.
                            LambdaContent content = Checks.composableLambda(108702694, new MenuItemContent(name, code, this.colors, state, 3), c);
                            // The selection action depends on the code and the view model, so it
                            // is rebuilt when either changed; otherwise the remembered instance is
                            // reused.
                            boolean changed = c.changed(code);
                            VpnViewModel settings = this.settings;
                            boolean changed2 = changed | c.changedInstance(settings);
                            Object rememberedValue = c.rememberedValue();
                            if (changed2 || rememberedValue == EmptyMarker.EMPTY) {
                                MenuSelectAction selectAction = new MenuSelectAction(code, settings, state, this.youtubeState, 4);
                                c.updateRememberedValue(selectAction);
                                rememberedValue = selectAction;
                            }
                            DropdownMenus.DropdownMenuItem(content, (Action) rememberedValue, null, false, null, null, c, 6);
                        }
                    } else {
                        c.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

}
