/*
 * Composes one of seven UI fragments from a single three-argument function object: a flock summary
 * card, a routing-mode row, a locations toggle row, a theme section, a group of settings rows, an
 * update-required overlay body and an install-permission overlay body. The kind field picks the
 * branch in invoke, and the three Object fields are cast to different types in each branch, so a
 * constructor's arguments must match the kind it sets. Each branch receives a receiver scope, a
 * UiComposer and boxed change flags, and either emits its nodes and widgets or calls
 * skipToGroupEnd. Click handlers are cached in the composer's remembered values and rebuilt only
 * when the object they capture changes, and every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * A TriFunction whose behaviour is fixed at construction by kind, with owner, colors and state
 * holding whatever that kind's branch casts them to.
 */
public final class ScreenContentLambda2 implements TriFunction {
    /**
     * Values 0 to 5 select the matching case, and any other value falls through to the default
     * install-permission overlay. Two constructors pin this to 2 or 3, and the other two take it
     * as an argument.
     */
    public final int kind;
    /**
     * Holds an AppViewModel for kinds 0, 1, 2, 5 and the default branch, an AppState for kind 4,
     * and the selected theme key String for kind 3.
     */
    public final Object owner;
    /**
     * Holds AppColors in every branch except kind 4, where it carries the Action1 navigation
     * callback instead.
     */
    public final Object colors;
    /**
     * Holds ActivityStats for kind 0, SettingsState for 1, a ValueState of Boolean for 2, an
     * Action1 theme callback for 3, a ValueState of ActivityStats for 4, UpdateStatus for 5 and a
     * LauncherHandle for the default branch.
     */
    public final Object state;

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    // The fields are cast before the skip test, so a mismatched constructor
                    // argument fails even on a composition that would otherwise skip.
                    AppViewModel viewModel = (AppViewModel) this.owner;
                    AppColors appColors = (AppColors) this.colors;
                    ActivityStats stats = (ActivityStats) this.state;
                    ListItemScope itemScope = (ListItemScope) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) changedArg;
                    // A null receiver is rejected here through the Kotlin intrinsic, which reports
                    // the parameter name "$this$item".
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    // shouldExecute is given bit 0 of the flags and whether the 0x11 bits differ
                    // from 16. For example, flags 16 give 16 & 0x11 = 16, so the second argument
                    // is false, while flags 17 or 0 make it true. When shouldExecute returns
                    // false, the branch only calls skipToGroupEnd.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        ModifierRoot root = ModifierRoot.INSTANCE;
                        UiModifier modifier = androidx.compose.foundation.layout.c.c(root, 1.0F);
                        HorizontalAlignment alignment = Alignments.centerHorizontally;
                        // A column with top arrangement and horizontal centering, so the mascot,
                        // title, summary and optional button stack downward along one centered
                        // axis.
                        ColumnMeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(Arrangements.top, alignment,
                                composer, 48);
                        // The composer's long compoundKeyHash is folded to an int by
                        // Long.hashCode, which XORs the high and low 32 bits. For example,
                        // 0x100000002 gives 1 ^ 2 = 3.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocals locals = composer.currentCompositionLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        NodeConstructor constructor = NodeOps.constructor;
                        // Node emission order: open a reusable node, then create one only while
                        // inserting or reuse the existing node otherwise. The setters that follow
                        // must run inside this node, which the final endGroup(true) of this branch
                        // closes.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy and composition locals are applied through NodeUpdater on
                        // every pass that is not skipped.
                        NodeUpdater.set(composer, NodeOps.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(composer, NodeOps.setLocals, locals);
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        // The key hash is applied only on first insertion or when the remembered
                        // slot no longer equals keyHash, so an unchanged node does not have it
                        // re-applied.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeOps.setModifier, materialized);
                        // changedInstance and the remembered slot work together: a new OwnerAction
                        // is built only for a different view model instance or an EMPTY slot.
                        // Otherwise the cached handler is reused, so the mascot receives the same
                        // Action0 across recompositions.
                        boolean changed = composer.changedInstance(viewModel);
                        Object onMascotClick = composer.rememberedValue();
                        EmptySlot empty = RememberMarkers.EMPTY;
                        if (changed || onMascotClick == empty) {
                            onMascotClick = new OwnerAction(viewModel, 1);
                            composer.updateRememberedValue(onMascotClick);
                        }
                        CommonWidgets.mascot("party", 110, true, (Action0) onMascotClick, composer, 438, 0);
                        long titleColor = appColors.textPrimary;
                        TextWeight bold = TextWeight.bold;
                        // Bold 20sp title in the primary text colour, with no modifier of its own.
                        Texts.text("Стая Васи", null, titleColor, TextUnits.sp(20), bold, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
                        int fishCount = stats.fishCount;
                        int streakDays = stats.streakDays;
                        // Interpolates both counters into fixed text, with the word after
                        // streakDays chosen by Plurals.select from the three supplied forms. For
                        // example, fishCount 5 and streakDays 3 give "🐟 5 рыбок · 🔥 серия 3 "
                        // followed by the selected form.
                        String summary = "🐟 " + fishCount
                                + " рыбок · 🔥 серия "
                                + streakDays + " "
                                + Plurals.select(streakDays, "день", "дня", "дней");
                        long summaryColor = appColors.textSecondary;
                        long summarySize = TextUnits.sp(14);
                        // The summary line uses the secondary colour at 14sp, and its modifier is
                        // built from root by the layout helper with the values shown.
                        Texts.text(summary, androidx.compose.foundation.layout.b.j(root, 0.0F, 2, 0.0F, 6, 5),
                                summaryColor, summarySize, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                        // The pet button is shown only while pettedToday is false. Each path opens
                        // a replace group with its own key, so the single endGroup(false) after
                        // the if/else closes whichever group was opened and keeps the group
                        // structure balanced.
                        if (!stats.pettedToday) {
                            composer.startReplaceGroup(-859282841);
                            // The label is built by wrapNumber from petReward, the given prefix
                            // and the fish suffix, so the button shows the reward amount.
                            String petLabel = ComposeHelpers.wrapNumber(stats.petReward,
                                    "Погладить Васю · +",
                                    " 🐟");
                            // The pet handler follows the same caching rule as the mascot handler:
                            // it is rebuilt only for a new view model instance or an empty slot.
                            boolean changedPet = composer.changedInstance(viewModel);
                            Object onPet = composer.rememberedValue();
                            if (changedPet || onPet == empty) {
                                onPet = new OwnerAction(viewModel, 2);
                                composer.updateRememberedValue(onPet);
                            }
                            CommonWidgets.primaryButton(petLabel, false, (Action0) onPet, composer, 0, 2);
                        } else {
                            // An empty replace group under a different key, so the absent-button
                            // path still has a group for the shared endGroup(false) to close.
                            composer.startReplaceGroup(-892324806);
                        }
                        composer.endGroup(false);
                        // Closes the column node opened by startReusableNode.
                        composer.endGroup(true);
                    } else {
                        // The skipped path emits nothing and leaves the previous content of this
                        // group in place.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 expects SettingsState in state. Its routingMode is read only when the
                    // branch is not skipped.
                    AppColors appColors = (AppColors) this.colors;
                    SettingsState settings = (SettingsState) this.state;
                    AppViewModel viewModel = (AppViewModel) this.owner;
                    ListItemScope itemScope = (ListItemScope) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        UiModifier modifier = androidx.compose.foundation.layout.c.c(ModifierRoot.INSTANCE, 1.0F);
                        VerticalAlignment alignment = Alignments.centerVertically;
                        // A row with start arrangement and vertical centering, so the label and
                        // the picker share one baseline height.
                        RowMeasurePolicy measurePolicy = RowPolicies.measurePolicy(Arrangements.start, alignment,
                                composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocals locals = composer.currentCompositionLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        NodeConstructor constructor = NodeOps.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeOps.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(composer, NodeOps.setLocals, locals);
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeOps.setModifier, materialized);
                        long labelColor = appColors.textSecondary;
                        TextWeight semiBold = TextWeight.semiBold;
                        long labelSize = TextUnits.sp(13);
                        // The weight is the constant 1.0F, which passes this check, so the
                        // LayoutWeightElement below is always constructed.
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true lets the "Режим" label take the row's leftover
                        // width, which leaves the picker at the row's end.
                        Texts.text("Режим", new LayoutWeightElement(1.0F, true), labelColor, labelSize,
                                semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262056);
                        // The picker offers the keys "smart" and "full" with their labels, and
                        // routingMode is passed as the selected value.
                        List options = CollectionsKt.listOf(new LabeledOption[]{new LabeledOption("smart", "Умный"),
                                new LabeledOption("full", "Весь трафик")});
                        String routingMode = settings.routingMode;
                        // The selection handler is a ValueHandler over the view model, cached and
                        // rebuilt only when changedInstance reports a different view model or the
                        // slot is EMPTY.
                        boolean changed = composer.changedInstance(viewModel);
                        Object onSelect = composer.rememberedValue();
                        if (changed || onSelect == RememberMarkers.EMPTY) {
                            onSelect = new ValueHandler(viewModel, 0);
                            composer.updateRememberedValue(onSelect);
                        }
                        SettingsWidgets.segmentedPicker(options, routingMode, (Action1) onSelect, composer, 6);
                        // Closes the row node, so nothing emitted after the picker belongs to the
                        // row.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    AppColors appColors = (AppColors) this.colors;
                    AppViewModel viewModel = (AppViewModel) this.owner;
                    // For kind 2 the state must be a ValueState whose value is a Boolean.
                    // Constructor 528 builds exactly this shape.
                    ValueState enabledState = (ValueState) this.state;
                    ListItemScope itemScope = (ListItemScope) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // The modifier is built from root by two layout helpers, one given 1.0F
                        // and the other given 4 and 13.
                        UiModifier modifier = androidx.compose.foundation.layout.b.j(
                                androidx.compose.foundation.layout.c.c(ModifierRoot.INSTANCE, 1.0F),
                                0.0F, 4, 0.0F, 0.0F, 13);
                        VerticalAlignment alignment = Alignments.centerVertically;
                        RowMeasurePolicy measurePolicy = RowPolicies.measurePolicy(Arrangements.start, alignment,
                                composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocals locals = composer.currentCompositionLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        NodeConstructor constructor = NodeOps.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeOps.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(composer, NodeOps.setLocals, locals);
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeOps.setModifier, materialized);
                        long titleColor = appColors.textPrimary;
                        TextWeight bold = TextWeight.bold;
                        long titleSize = TextUnits.sp(16);
                        // Same constant weight check as the routing row, which 1.0F always passes.
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // The weighted "Локации" title fills the free width, pushing the toggle to
                        // the row's end.
                        Texts.text("Локации", new LayoutWeightElement(1.0F, true), titleColor, titleSize,
                                bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262056);
                        // Unboxing the state value means a null value throws NullPointerException
                        // at this point.
                        boolean booleanValue = (Boolean) enabledState.getValue();
                        boolean changed = composer.changedInstance(viewModel);
                        Object onToggle = composer.rememberedValue();
                        if (changed || onToggle == RememberMarkers.EMPTY) {
                            // The toggle handler is OwnerAction(viewModel, 4), cached per view
                            // model instance. This branch only passes the current value and never
                            // writes enabledState itself.
                            onToggle = new OwnerAction(viewModel, 4);
                            composer.updateRememberedValue(onToggle);
                        }
                        SettingsWidgets.toggle(booleanValue, (Action0) onToggle, composer, 0);
                        // Closes the row node opened for the title and toggle.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 keeps the selected theme key in owner and its change callback in
                    // state. Constructor 549 sets them this way.
                    String selectedTheme = (String) this.owner;
                    Action1 onThemeSelect = (Action1) this.state;
                    AppColors appColors = (AppColors) this.colors;
                    GroupScope groupScope = (GroupScope) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) changedArg;
                    // This branch runs inside a Group scope, so the receiver check reports
                    // "$this$Group" instead of "$this$item".
                    Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        ModifierRoot root = ModifierRoot.INSTANCE;
                        UiModifier modifier = androidx.compose.foundation.layout.b.h(root, 16, 12);
                        // The outer column is start-aligned and uses flag 0, unlike the other
                        // branches, which pass 48 or 6.
                        ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top,
                                Alignments.start, composer, 0);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocals locals = composer.currentCompositionLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        NodeConstructor constructor = NodeOps.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // The setters are held in locals because the nested row below reuses the
                        // same constructor and setters for its own node.
                        NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = NodeOps.setLocals;
                        NodeUpdater.set(composer, setLocals, locals);
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeOps.setModifier;
                        NodeUpdater.set(composer, setModifier, materialized);
                        // A row is nested inside the column, holding the palette icon and the
                        // title.
                        VerticalAlignment alignment = Alignments.centerVertically;
                        RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, alignment,
                                composer, 48);
                        // The row computes its own key hash and locals after the column node is
                        // open, so they reflect the nested position.
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocals rowLocals = composer.currentCompositionLocalMap();
                        // The row is materialized from the bare root modifier.
                        UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, root);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composer, setLocals, rowLocals);
                        // The row's key hash is compared against the remembered slot independently
                        // of the column's.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                            ComposeHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, rowMaterialized);
                        SettingsWidgets.icon("palette",
                                appColors.equals(CommonWidgets.defaultColors) ? appColors.onAccent : appColors.iconTint,
                                21, 0.0F, null, composer, 390, 24);
                        long titleColor = appColors.textPrimary;
                        TextWeight semiBold = TextWeight.semiBold;
                        long titleSize = TextUnits.sp(15);
                        // The title modifier comes from a layout helper given 15 and 14.
                        Texts.text("Тема",
                                androidx.compose.foundation.layout.b.j(root, 15, 0.0F, 0.0F, 0.0F, 14), titleColor,
                                titleSize, semiBold, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 1597494, 0, 262056);
                        // Closes the inner row, so the option selector that follows is a sibling
                        // inside the column.
                        composer.endGroup(true);
                        // Three theme keys, "system", "light" and "dark", are offered.
                        // selectedTheme and onThemeSelect come straight from the constructor, so
                        // no remembered wrapper is needed.
                        CommonWidgets.optionSelector(CollectionsKt.listOf(new LabeledOption[]{new LabeledOption("system",
                                "Как в телефоне"),
                                new LabeledOption("light", "Светлая"),
                                new LabeledOption("dark", "Тёмная")}), selectedTheme, onThemeSelect, composer, 6);
                        // Closes the outer column node.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    AppState appState = (AppState) this.owner;
                    // In this branch colors carries the navigation callback, not an AppColors, and
                    // owner holds an AppState.
                    Action1 onNavigate = (Action1) this.colors;
                    ValueState statsState = (ValueState) this.state;
                    GroupScope groupScope = (GroupScope) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
                    // This branch opens no layout node of its own, so its rows and dividers are
                    // emitted straight into the caller's group, and the only group it closes is
                    // the replace group.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // The support handler is keyed on changed(appState) rather than
                        // changedInstance, and is rebuilt as SettingsAction(appState, 7) when that
                        // reports a change or the slot is EMPTY.
                        boolean changed = composer.changed(appState);
                        Object onSupport = composer.rememberedValue();
                        EmptySlot empty = RememberMarkers.EMPTY;
                        if (changed || onSupport == empty) {
                            onSupport = new SettingsAction(appState, 7);
                            composer.updateRememberedValue(onSupport);
                        }
                        // The support row takes its icon key, title, subtitle, handler and style,
                        // with null in the fourth slot.
                        SettingsWidgets.settingsRow("send", "Поддержка",
                                "Ответим в Telegram", null, (Action0) onSupport, UiConstants.supportRowStyle,
                                composer, 197046, 8);
                        // The flock row and its divider appear only when the stats state holds a
                        // non-null ActivityStats.
                        if ((ActivityStats) statsState.getValue() != null) {
                            // Both branches open a replace group with distinct keys, and the
                            // shared endGroup(false) below closes whichever one was opened.
                            composer.startReplaceGroup(172950910);
                            SettingsWidgets.divider(0, composer);
                            // The flock handler is keyed on the navigation callback and wraps it
                            // as CallbackAction(onNavigate, 11), so a new callback instance
                            // produces a new handler.
                            boolean changedNavigate = composer.changed(onNavigate);
                            Object onFlock = composer.rememberedValue();
                            if (changedNavigate || onFlock == empty) {
                                onFlock = new CallbackAction(onNavigate, 11);
                                composer.updateRememberedValue(onFlock);
                            }
                            SettingsWidgets.settingsRow("fish", "Стая Васи",
                                    "Рыбки, серия и достижения",
                                    null, (Action0) onFlock, UiConstants.flockRowStyle, composer, 197046, 8);
                        } else {
                            // An empty group keeps the structure consistent when there are no
                            // stats.
                            composer.startReplaceGroup(125216211);
                        }
                        composer.endGroup(false);
                        // This divider and the tile row are emitted on every non-skipped pass,
                        // whether or not the flock row is present.
                        SettingsWidgets.divider(0, composer);
                        // The tile row passes null for the handler and style, so it has no click
                        // action of its own.
                        SettingsWidgets.settingsRow("tile",
                                "Быстрое включение",
                                "Добавь плитку «Вася VPN» в шторку уведомлений",
                                null, null, null, composer, 438, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    AppColors appColors = (AppColors) this.colors;
                    UpdateStatus status = (UpdateStatus) this.state;
                    // info is read from status before the skip test, so state must be a non-null
                    // UpdateStatus even when the branch skips.
                    UpdateInfo info = status.info;
                    AppViewModel viewModel = (AppViewModel) this.owner;
                    GroupScope overlayScope = (GroupScope) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(overlayScope, "$this$Overlay");
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // This handler is remembered with no key and rebuilt only if the slot is
                        // EMPTY, so one EmptyAction is created on first composition and reused
                        // afterward.
                        Object onMascotClick = composer.rememberedValue();
                        if (onMascotClick == RememberMarkers.EMPTY) {
                            onMascotClick = new EmptyAction(11);
                            composer.updateRememberedValue(onMascotClick);
                        }
                        CommonWidgets.mascot("expired", 110, true, (Action0) onMascotClick, composer, 3510, 0);
                        ModifierRoot root = ModifierRoot.INSTANCE;
                        // The spacer height comes from a layout helper given 14.
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(root, 14));
                        // Bold 26sp heading with no modifier, passed the same TextAlignment(3) as
                        // the body text.
                        Texts.text("Нужно обновиться",
                                null, appColors.textPrimary, TextUnits.sp(26), TextWeight.bold, null, 0L,
                                new TextAlignment(3), 0L, 0, false, 0, 0, null, composer,
                                1597446, 0, 261034);
                        long bodyColor = appColors.textSecondary;
                        long bodySize = TextUnits.sp(14);
                        long lineHeight = TextUnits.sp(19);
                        // The gap of 16 is shared by the body text's bottom spacing and the spacer
                        // after the release notes.
                        float gap = 16;
                        Texts.text("Эта версия Васи устарела — без обновления я могу перестать пролезать. Это займёт минуту, VPN потом включится сам.",
                                androidx.compose.foundation.layout.b.j(root, 0.0F, 6, 0.0F, gap, 5), bodyColor,
                                bodySize, null, null, 0L,
                                new TextAlignment(3), lineHeight, 0, false, 0, 0, null, composer, 24630, 48, 259048);
                        // Release notes come from info.notes, so their content changes with the
                        // update status.
                        UpdateWidgets.releaseNotes(info.notes, composer, 0);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(root, gap));
                        UiModifier modifier = androidx.compose.foundation.layout.c.c(root, 1.0F);
                        // A full-width column spaced by 10 that holds only the update action
                        // widgets.
                        ColumnMeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(10),
                                Alignments.start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocals locals = composer.currentCompositionLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        NodeConstructor constructor = NodeOps.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeOps.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(composer, NodeOps.setLocals, locals);
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeOps.setModifier, materialized);
                        // The view model and the whole status are passed to updateActions, which
                        // draws the action widgets inside this column.
                        UpdateWidgets.updateActions(viewModel, status, composer, 0);
                        // Closes the actions column before the version line, so the version text
                        // sits outside it.
                        composer.endGroup(true);
                        // String.concat throws NullPointerException if versionName is null.
                        // Otherwise, a versionName of X yields "Сейчас 1.3.3 → X".
                        String versionLine = "Сейчас 1.3.3 → ".concat(info.versionName);
                        long versionColor = appColors.textSecondary;
                        long versionSize = TextUnits.sp(12);
                        Texts.text(versionLine, androidx.compose.foundation.layout.b.j(root, 0.0F, 12, 0.0F, 0.0F, 13),
                                versionColor, versionSize, null,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Any kind outside 0 to 5 renders the install-permission overlay.
            default:
                {
                    // The rectangle shape is passed as the shape argument to the background
                    // helper, for both the card and the step badges.
                    ShapeSpec rectangle = UiConstants.rectangleShape;
                    AppColors appColors = (AppColors) this.colors;
                    LauncherHandle launcher = (LauncherHandle) this.state;
                    AppViewModel viewModel = (AppViewModel) this.owner;
                    GroupScope overlayScope = (GroupScope) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) changedArg;
                    Intrinsics.checkNotNullParameter(overlayScope, "$this$Overlay");
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        // The mascot handler follows the same keyless caching as the update
                        // overlay: one EmptyAction is built on the first pass.
                        Object onMascotClick = composer.rememberedValue();
                        EmptySlot empty = RememberMarkers.EMPTY;
                        if (onMascotClick == empty) {
                            onMascotClick = new EmptyAction(11);
                            composer.updateRememberedValue(onMascotClick);
                        }
                        CommonWidgets.mascot("hi", 100, true, (Action0) onMascotClick, composer, 3510, 0);
                        // The value 14 serves as the spacer height, the card's corner radius for
                        // both clip and border, and the card's inner padding argument.
                        float gap = 14;
                        ModifierRoot root = ModifierRoot.INSTANCE;
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(root, gap));
                        // Bold 24sp heading with a 29sp line height and the same TextAlignment(3).
                        Texts.text("Разреши установку из Вася VPN",
                                null, appColors.textPrimary, TextUnits.sp(24), TextWeight.bold, null, 0L,
                                new TextAlignment(3), TextUnits.sp(29), 0, false, 0, 0, null, composer,
                                1597446, 48, 258986);
                        long bodyColor = appColors.textSecondary;
                        long bodySize = TextUnits.sp(14);
                        long lineHeight = TextUnits.sp(19);
                        Texts.text("Я не в магазине приложений, поэтому обновляюсь сам. Android спросит один раз — потом обновления будут ставиться без лишних вопросов.",
                                androidx.compose.foundation.layout.b.j(root, 0.0F, 6, 0.0F, 16, 5), bodyColor,
                                bodySize, null, null, 0L,
                                new TextAlignment(3), lineHeight, 0, false, 0, 0, null, composer, 24630, 48, 259048);
                        // Full-width card: clipped rounded background with a 1-unit outline and inner padding
                        UiModifier modifier = androidx.compose.foundation.layout.b.g(Checks.border(
                                androidx.compose.foundation.a.b(ClipModifiers.clip(
                                        androidx.compose.foundation.layout.c.c(root, 1.0F), RoundedShapes.rounded(gap)),
                                        appColors.surface, rectangle),
                                1, appColors.outline, RoundedShapes.rounded(gap)), gap);
                        // The value 10 sets the card column's item spacing, the spacer between
                        // each badge and its text, and the space between the two buttons.
                        float spacing = 10;
                        ColumnMeasurePolicy measurePolicy = ColumnPolicies.measurePolicy(
                                Arrangements.spacedBy(spacing), Alignments.start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocals locals = composer.currentCompositionLocalMap();
                        // The card modifier is materialized here, and it is the one carrying the
                        // clip, background, border and padding.
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        NodeConstructor constructor = NodeOps.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeOps.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(composer, NodeOps.setLocals, locals);
                        NodeSetter setKeyHash = NodeOps.setKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, NodeOps.setModifier, materialized);
                        // A replace group wraps the loop, so the emitted step rows form one group
                        // that endGroup(false) closes after the loop.
                        composer.startReplaceGroup(955296536);
                        Iterator iterator = CollectionsKt.listOf(new String[]{"Нажми «Открыть настройки»",
                                "Включи «Разрешить установку из этого источника»",
                                "Вернись назад — я сам продолжу обновление"})
                                .iterator();
                        // index starts at 0 and number is index + 1, so the three steps are
                        // labelled "1", "2" and "3".
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int number = index + 1;
                            // index turns negative only after int overflow, which three items
                            // never reach. If throwIndexOverflow returned normally, throw null
                            // would raise NullPointerException instead.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            String step = (String) item;
                            VerticalAlignment alignment = Alignments.centerVertically;
                            // Each step row is vertically centered, so the round badge and the
                            // wrapped step text line up.
                            RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(Arrangements.start, alignment,
                                    composer, 48);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocals rowLocals = composer.currentCompositionLocalMap();
                            // Step rows use the bare root modifier and take their width from the
                            // card column.
                            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, root);
                            NodeConstructor rowConstructor = NodeOps.constructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(rowConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, NodeOps.setMeasurePolicy, rowPolicy);
                            NodeUpdater.set(composer, NodeOps.setLocals, rowLocals);
                            NodeSetter rowSetKeyHash = NodeOps.setKeyHash;
                            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                                // Each row's key hash is checked separately, since every iteration
                                // sits at a different position in the composition.
                                ComposeHelpers.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                            }
                            NodeUpdater.set(composer, NodeOps.setModifier, rowMaterialized);
                            String numberText = String.valueOf(number);
                            long numberColor = appColors.onAccent;
                            TextWeight bold = TextWeight.bold;
                            long numberSize = TextUnits.sp(13);
                            // The badge is the step number in bold 13sp onAccent text, on an
                            // accent background clipped to a circle, with its modifier chain built
                            // by layout helpers given 26.
                            Texts.text(numberText,
                                    androidx.compose.foundation.layout.c.p(androidx.compose.foundation.a.b(
                                            ClipModifiers.clip(androidx.compose.foundation.layout.c.k(root, 26),
                                                    RoundedShapes.CIRCLE), appColors.accent, rectangle)),
                                    numberColor, numberSize, bold, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                                    null, composer, 1597440, 0, 261032);
                            // The horizontal gap between badge and text reuses the spacing value
                            // 10.
                            Spacers.spacer(composer, androidx.compose.foundation.layout.c.n(spacing));
                            Texts.text(step, null, appColors.textPrimary, TextUnits.sp(14), null, null, 0L, null, 0L,
                                    0, false, 0, 0, null, composer, 24576, 0, 262122);
                            // Closes this step's row before the next iteration opens another.
                            composer.endGroup(true);
                            // index advances to number, so the next step is labelled one higher.
                            index = number;
                        }
                        // Closes the replace group around the loop, then the next call closes the
                        // card column, in that order.
                        composer.endGroup(false);
                        composer.endGroup(true);
                        // An 18-unit spacer separates the card from the buttons, sized by a layout
                        // helper given 18.
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(root, 18));
                        // The settings handler is keyed on changed(launcher) and wraps it as
                        // LauncherAction(launcher, 28), so a new launcher produces a new handler.
                        boolean changedLauncher = composer.changed(launcher);
                        Object onOpenSettings = composer.rememberedValue();
                        if (changedLauncher || onOpenSettings == empty) {
                            onOpenSettings = new LauncherAction(launcher, 28);
                            composer.updateRememberedValue(onOpenSettings);
                        }
                        CommonWidgets.primaryButton("Открыть настройки",
                                false, (Action0) onOpenSettings, composer, 6, 2);
                        Spacers.spacer(composer, androidx.compose.foundation.layout.c.e(root, spacing));
                        boolean changedViewModel = composer.changedInstance(viewModel);
                        Object onLater = composer.rememberedValue();
                        if (changedViewModel || onLater == empty) {
                            // The dismiss handler is OwnerAction(viewModel, 7), cached per view
                            // model instance in the same way as the other view-model handlers.
                            onLater = new OwnerAction(viewModel, 7);
                            composer.updateRememberedValue(onLater);
                        }
                        CommonWidgets.secondaryButton("Не сейчас", (Action0) onLater, composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind to 2: colors, a view model and a ValueState holding the toggle value, matching
     * the locations row branch.
     */
    public ScreenContentLambda2(AppColors colors, AppViewModel owner, ValueState state) {
        this.kind = 2;
        this.colors = colors;
        this.owner = owner;
        this.state = state;
    }

    /**
     * Takes typed colors and view model with kind as an argument, which suits kinds 0, 1, 5 and
     * the default branch, where colors is AppColors and owner is an AppViewModel.
     */
    public ScreenContentLambda2(AppColors colors, Object state, AppViewModel owner, int kind) {
        this.kind = kind;
        this.colors = colors;
        this.state = state;
        this.owner = owner;
    }

    /**
     * Fully untyped. Of the constructors shown, it is the only one that can build kind 4, where
     * colors must hold an Action1 and owner an AppState.
     */
    public ScreenContentLambda2(Object owner, Object colors, Object state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.colors = colors;
        this.state = state;
    }

    /**
     * Fixes kind to 3: the selected theme key, its change callback and the colours used by the
     * theme section.
     */
    public ScreenContentLambda2(String owner, Action1 state, AppColors colors) {
        this.kind = 3;
        this.owner = owner;
        this.state = state;
        this.colors = colors;
    }
}
