/*
 * Supplies six scoped composable bodies: a locations row, a header row with brand text and a fish
 * counter chip, a petting row, a short app list, a DNS and startup settings group, and a group of
 * QR, key, backup-channel and plan cards. invoke switches on kind, casts the four untyped slots
 * back to the types its matching constructor stored, and consults the changed bitmask before
 * drawing, skipping the whole group when shouldExecute declines. Click handlers are kept in
 * composer slots and rebuilt only when a value they capture reports a change, so each case must
 * make the same sequence of slot reads on every recomposition.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class carries six composable bodies. kind is fixed by whichever constructor ran
 * and picks the body in invoke. The four Object slots hold different types per constructor, so a
 * slot order changed in a constructor must be changed in its matching case too.
 */
public final class ScreenContentLambda implements ScopeContent {
    /**
     * Only the constructors set this, to a value from 0 to 5; invoke sends every value other than
     * 0 to 4 to its last case, which is where the constructor that sets 5 lands.
     */
    public final int kind;
    /**
     * The four slots are untyped so that one class can hold any constructor's arguments. The
     * slot-to-type mapping exists only in each constructor and its case: first is an IntState for
     * kinds 0 and 1, a ServerSummary for 2, a List for 3 and an AppState for 4.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 4, the DNS and startup settings group. Colors go into fourth and the view model into
     * second, which is exactly what case 4 casts them back from.
     */
    public ScreenContentLambda(AppState appState, AppColors appColors, VpnViewModel vpnViewModel, MutableState mutableState) {
        this.kind = 4;
        this.first = appState;
        this.fourth = appColors;
        this.second = vpnViewModel;
        this.third = mutableState;
    }

    /**
     * Kind 0, the locations row. The two IntStates sit in first and third, and all four values are
     * passed on unchanged to the item content lambda.
     */
    public ScreenContentLambda(VpnViewModel vpnViewModel, IntState intState, IntState intState2, AppColors appColors) {
        this.kind = 0;
        this.second = vpnViewModel;
        this.first = intState;
        this.third = intState2;
        this.fourth = appColors;
    }

    /**
     * Kind 1, the header row. Here second holds an ActionHandler rather than a view model, and
     * third holds the state whose value is read as a nullable ServerSummary.
     */
    public ScreenContentLambda(AppColors appColors, IntState intState, IntState intState2, ActionHandler actionHandler) {
        this.kind = 1;
        this.fourth = appColors;
        this.first = intState;
        this.third = intState2;
        this.second = actionHandler;
    }

    /**
     * Kind 2, the petting row. The summary is captured once at construction, so later changes to
     * it reach this body only through a new instance.
     */
    public ScreenContentLambda(ServerSummary serverSummary, VpnViewModel vpnViewModel, ActionHandler actionHandler, MutableState mutableState) {
        this.kind = 2;
        this.first = serverSummary;
        this.second = vpnViewModel;
        this.third = actionHandler;
        this.fourth = mutableState;
    }

    /**
     * Kind 3, the short app list. The list must hold Pairs of Strings, and the handler goes into
     * third, not second.
     */
    public ScreenContentLambda(List list, ActionHandler actionHandler, VpnViewModel vpnViewModel, MutableState mutableState) {
        this.kind = 3;
        this.first = list;
        this.third = actionHandler;
        this.second = vpnViewModel;
        this.fourth = mutableState;
    }

    /**
     * Kind 5, handled by the default case. The MutableState is stored in first, which that case
     * reads through an IntState cast and compares as a String.
     */
    public ScreenContentLambda(ActionHandler actionHandler, AppState appState, Subscription subscription, MutableState mutableState) {
        this.kind = 5;
        this.second = actionHandler;
        this.third = appState;
        this.fourth = subscription;
        this.first = mutableState;
    }

    /**
     * scopeArg must be a LazyItemScope for kinds 0 to 2 and a GroupScope for the others.
     * composerArg must be a Composer and changedArg the Integer changed mask. Every path returns
     * Unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                VpnViewModel vpnViewModel = (VpnViewModel) this.second;
                IntState intState = (IntState) this.first;
                IntState intState2 = (IntState) this.third;
                AppColors appColors = (AppColors) this.fourth;
                Composer composer = (Composer) composerArg;
                int iIntValue = ((Integer) changedArg).intValue();
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                // A null scope throws here, before any composition work is done.
                Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                // The second argument is false only when bits 0 and 4 of the mask together equal
                // 16: mask 16 gives (0, false), while mask 17 gives (1, true). When shouldExecute
                // returns false, skipToGroupEnd replaces the whole body.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 17) != 16)) {
                    // The content is wrapped through composableLambda under a fixed key, and
                    // ItemContentLambda kind 4 receives the same four values this instance holds.
                    VpnScreensKt.LabeledRow("Локации", Checks.composableLambda(1091372434, new ItemContentLambda(vpnViewModel, intState, intState2, appColors, 4), composer), composer, 54, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                AppColors appColors2 = (AppColors) this.fourth;
                IntState intState3 = (IntState) this.first;
                IntState intState4 = (IntState) this.third;
                ActionHandler actionHandler = (ActionHandler) this.second;
                Composer composer2 = (Composer) composerArg;
                int iIntValue2 = ((Integer) changedArg).intValue();
                LazyItemScope lazyItemScope2 = (LazyItemScope) scopeArg;
                Intrinsics.checkNotNullParameter(lazyItemScope2, "$this$item");
                if (composer2.shouldExecute(iIntValue2 & 1, (iIntValue2 & 17) != 16)) {
                    ModifierCompanion modifierCompanion = ModifierCompanion.Default;
                    UiModifier uiModifierC = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f);
                    // The same value is passed again further down when the counter chip's modifier
                    // is built, so changing it moves both the row and the chip.
                    float padding = 12;
                    UiModifier uiModifierJ = androidx.compose.foundation.layout.b.j(uiModifierC, 0.0f, padding, 0.0f, 2, 5);
                    HorizontalAlignment horizontalAlignment = TaggedValues.HorizontalCenter;
                    MeasurePolicy rowMeasurePolicy = MeasurePolicies.rowMeasurePolicy(Alignments.Start, horizontalAlignment, composer2, 48);
                    int compoundKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalScope currentCompositionLocalScope = composer2.currentCompositionLocalScope();
                    UiModifier uiModifierMaterialize = ModifierMaterializer.materialize(composer2, uiModifierJ);
                    ComposeNodes.Constructor.getClass();
                    Dispatchers dispatchers = LayoutNodeFields.Constructor;
                    // This emits a layout node in the order the composer expects. It starts a
                    // reusable node, creates one when inserting or reuses the existing one
                    // otherwise, then sets the measure policy, composition locals, key hash and
                    // modifier. The endGroup(true) at the end of this case closes the node.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(dispatchers);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUtil.set(composer2, LayoutNodeFields.SetMeasurePolicy, rowMeasurePolicy);
                    ComposeUtil.set(composer2, LayoutNodeFields.SetDensity, currentCompositionLocalScope);
                    NodeKey nodeKey = LayoutNodeFields.SetCompositeKeyHash;
                    // The key hash is written only on insert or when the stored slot holds a
                    // different hash, so a recomposition with an unchanged hash skips
                    // reconcileHash.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.nextSlot(), compoundKeyHash)) {
                        ComposerHelpers.reconcileHash(compoundKeyHash, composer2, compoundKeyHash, nodeKey);
                    }
                    ComposeUtil.set(composer2, LayoutNodeFields.SetModifier, uiModifierMaterialize);
                    ThemeLocals.beginRowContent(6, composer2);
                    SpacerKt.Spacer(composer2, androidx.compose.foundation.layout.c.n(9));
                    long textColor = appColors2.textColor;
                    long accentColor = appColors2.accentColor;
                    FontWeights fontWeight = FontWeights.Normal;
                    TextComposables.Text("vasya", null, textColor, TextSizes.sp(20), fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597446, 0, 262058);
                    // The second word switches from accentColor to FallbackColor when the colors
                    // equal ThemeLocals.DefaultColor, so the default palette gets a fixed tint
                    // here.
                    TextComposables.Text("vpn", null, appColors2.equals(ThemeLocals.DefaultColor) ? ThemeLocals.FallbackColor : accentColor, TextSizes.sp(20), fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597446, 0, 262058);
                    // The first state is read as a Boolean; when true, an 8-unit spacer and a
                    // muted label follow the brand text. Each branch opens a group with its own
                    // key, and the single endGroup below closes whichever one ran.
                    if (((Boolean) intState3.getValue()).booleanValue()) {
                        composer2.startGroup(-1876187926);
                        SpacerKt.Spacer(composer2, androidx.compose.foundation.layout.c.n(8));
                        ThemeLocals.ThemedText("без сервера", appColors2.mutedColor, appColors2.subtleColor, composer2, 6);
                    } else {
                        composer2.startGroup(-1890955117);
                    }
                    composer2.endGroup(false);
                    // The weight is the constant 1.0, so this check always passes. The weighted
                    // spacer then takes the leftover width ahead of the counter chip.
                    if (!(1.0f > 0.0d)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    SpacerKt.Spacer(composer2, new LayoutWeightElement(1.0f, true));
                    // The third state may hold null. In that case only an empty keyed group is
                    // recorded, so the slot layout differs between the two outcomes only by group
                    // key.
                    ServerSummary serverSummary = (ServerSummary) intState4.getValue();
                    if (serverSummary == null) {
                        composer2.startGroup(-1876040522);
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(-1876040521);
                        int fishCount = serverSummary.fishCount;
                        int streak = serverSummary.streak;
                        // The label is built from the fish count with a fish prefix, and a streak
                        // suffix is added only when the streak is above zero. For example,
                        // fishCount 5 with streak 0 calls buildLabel(5, "🐟 ", ""), while streak 3
                        // passes countSuffix(" · 🔥 ", 3) as the suffix.
                        String str = ComposerHelpers.buildLabel(fishCount, "🐟 ", streak > 0 ? ComposerHelpers.countSuffix(" · 🔥 ", streak) : "");
                        long jPack = ColorValue.Unspecified;
                        long jSp = TextSizes.sp(13);
                        UiModifier uiModifierF = androidx.compose.foundation.a.b(ClipModifiers.clip(modifierCompanion, DpValues.CornerRadius), accentColor, UiHelpers.spinnerBuffer);
                        // The chip's click action is remembered in the next slot. It is rebuilt
                        // only when actionHandler reports a change or the slot is still empty on
                        // first composition.
                        boolean zChanged = composer2.changed(actionHandler);
                        Object objNextSlot = composer2.nextSlot();
                        if (zChanged || objNextSlot == ComposerDefaults.Empty) {
                            objNextSlot = new ActionLambda(actionHandler, 5);
                            composer2.updateValue(objNextSlot);
                        }
                        TextComposables.Text(str, androidx.compose.foundation.layout.b.h(androidx.compose.foundation.a.f(uiModifierF, false, null, (Action) objNextSlot, 15), padding, 6), jPack, jSp, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597824, 0, 262056);
                        composer2.endGroup(false);
                    }
                    // Closes the row node opened by startReusableNode above.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ServerSummary serverSummary2 = (ServerSummary) this.first;
                VpnViewModel vpnViewModel2 = (VpnViewModel) this.second;
                ActionHandler actionHandler2 = (ActionHandler) this.third;
                MutableState mutableState = (MutableState) this.fourth;
                Composer composer3 = (Composer) composerArg;
                int iIntValue3 = ((Integer) changedArg).intValue();
                LazyItemScope lazyItemScope3 = (LazyItemScope) scopeArg;
                Intrinsics.checkNotNullParameter(lazyItemScope3, "$this$item");
                if (composer3.shouldExecute(iIntValue3 & 1, (iIntValue3 & 17) != 16)) {
                    // petted picks both lines. True shows the pack title and "серия N 🔥" from
                    // streak; false shows the petting prompt and "+N 🐟" from reward. For example,
                    // petted false with reward 3 calls buildLabel(3, "+", " 🐟").
                    boolean petted = serverSummary2.petted;
                    String str2 = petted ? "🏆 Стая Васи" : "🐾 Погладь Васю";
                    int count;
                    String prefix;
                    String suffix;
                    if (petted) {
                        count = serverSummary2.streak;
                        prefix = "серия ";
                        suffix = " 🔥";
                    } else {
                        count = serverSummary2.reward;
                        prefix = "+";
                        suffix = " 🐟";
                    }
                    String strBuildLabel = ComposerHelpers.buildLabel(count, prefix, suffix);
                    // The non-short-circuit | makes all three checks run on every pass, so the
                    // composer sees the same sequence of calls whatever the first result is.
                    boolean zChangedInstance = composer3.changedInstance(serverSummary2) | composer3.changedInstance(vpnViewModel2) | composer3.changed(actionHandler2);
                    Object objNextSlot2 = composer3.nextSlot();
                    if (zChangedInstance || objNextSlot2 == ComposerDefaults.Empty) {
                        // The lambda also captures mutableState, but mutableState is not part of
                        // the change check, so a new state object alone does not rebuild the
                        // remembered action.
                        StateLambda stateLambda = new StateLambda(serverSummary2, vpnViewModel2, actionHandler2, mutableState, 5);
                        composer3.updateValue(stateLambda);
                        objNextSlot2 = stateLambda;
                    }
                    VpnScreensKt.ClickableInfoRow(str2, strBuildLabel, (Action) objNextSlot2, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                List list = (List) this.first;
                ActionHandler actionHandler3 = (ActionHandler) this.third;
                VpnViewModel vpnViewModel3 = (VpnViewModel) this.second;
                MutableState mutableState2 = (MutableState) this.fourth;
                Composer composer4 = (Composer) composerArg;
                int iIntValue4 = ((Integer) changedArg).intValue();
                GroupScope groupScope = (GroupScope) scopeArg;
                Intrinsics.checkNotNullParameter(groupScope, "$this$Group");
                if (composer4.shouldExecute(iIntValue4 & 1, (iIntValue4 & 17) != 16)) {
                    // take returns the whole list when it has fewer than 8 elements, so an empty
                    // list emits no rows, and at most the first 8 entries are drawn.
                    composer4.startGroup(-465751408);
                    Iterator it = CollectionsKt.take(list, 8).iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // This guards against the running index wrapping negative. With at most 8
                        // items it cannot be reached.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // Each element must be a Pair whose first and second are Strings, the
                        // key and the label.
                        Pair pair = (Pair) next;
                        String itemKey = (String) pair.getFirst();
                        String itemLabel = (String) pair.getSecond();
                        // Each row except the first is preceded by a divider. The two branches use
                        // different group keys so the composer can tell the shapes apart.
                        if (i > 0) {
                            composer4.startGroup(490529334);
                            VpnScreensKt.DividerLine(0, composer4);
                        } else {
                            composer4.startGroup(-2014152970);
                        }
                        composer4.endGroup(false);
                        // The row action is rebuilt when the item key or the view model changes.
                        // mutableState2 is captured but not compared.
                        boolean zChanged2 = composer4.changed(itemKey) | composer4.changedInstance(vpnViewModel3);
                        Object objNextSlot3 = composer4.nextSlot();
                        if (zChanged2 || objNextSlot3 == ComposerDefaults.Empty) {
                            objNextSlot3 = new TaskRunnable(itemKey, vpnViewModel3, mutableState2, 10);
                            composer4.updateValue(objNextSlot3);
                        }
                        VpnScreensKt.AppListItem(itemKey, itemLabel, (Action) objNextSlot3, composer4, 0);
                        i = i2;
                    }
                    composer4.endGroup(false);
                    // Entries beyond 8 are summarised in one card. For example, 11 apps draw 8
                    // rows plus a card labelled countSuffix("Ещё ", 3); with 8 or fewer, an empty
                    // keyed group stands in its place.
                    if (list.size() > 8) {
                        composer4.startGroup(-1553158483);
                        VpnScreensKt.DividerLine(0, composer4);
                        String strCountSuffix = ComposerHelpers.countSuffix("Ещё ", list.size() - 8);
                        boolean zChanged3 = composer4.changed(actionHandler3);
                        Object objNextSlot4 = composer4.nextSlot();
                        if (zChanged3 || objNextSlot4 == ComposerDefaults.Empty) {
                            objNextSlot4 = new ActionLambda(actionHandler3, 12);
                            composer4.updateValue(objNextSlot4);
                        }
                        VpnScreensKt.SettingCard("apps", strCountSuffix, "Все выбранные — в списке приложений", null, (Action) objNextSlot4, UiHelpers.fontSpecThin, composer4, 196998, 8);
                    } else {
                        composer4.startGroup(-1594025287);
                    }
                    composer4.endGroup(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                AppState appState = (AppState) this.first;
                AppColors appColors3 = (AppColors) this.fourth;
                VpnViewModel vpnViewModel4 = (VpnViewModel) this.second;
                MutableState mutableState3 = (MutableState) this.third;
                Composer composer5 = (Composer) composerArg;
                int iIntValue5 = ((Integer) changedArg).intValue();
                GroupScope groupScope2 = (GroupScope) scopeArg;
                Intrinsics.checkNotNullParameter(groupScope2, "$this$Group");
                // Only this case folds the scope into the mask. If bits 1 and 2 are both clear, it
                // sets 4 when the GroupScope changed and 2 otherwise, then tests bits 0, 1 and 4
                // against 18. For example, mask 16 with an unchanged scope becomes 18 and yields
                // false, while mask 0 with a changed scope becomes 4 and yields true.
                if ((iIntValue5 & 6) == 0) {
                    iIntValue5 |= composer5.changed(groupScope2) ? 4 : 2;
                }
                int i3 = iIntValue5;
                if (composer5.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
                    composer5.startGroup(-1535159018);
                    // The first slot holds the selected DNS provider. It is initialised once from
                    // the "dns" preference, defaulting to "cloudflare", and the stored value is
                    // kept only if DnsProviders.Providers has it as a key; otherwise "cloudflare"
                    // is used. Later recompositions reuse the holder without rereading
                    // preferences.
                    Object objNextSlot5 = composer5.nextSlot();
                    EmptyMarker emptyMarker = ComposerDefaults.Empty;
                    if (objNextSlot5 == emptyMarker) {
                        SharedPreferences sharedPreferences = TaggedValues.prefs;
                        String selected = null;
                        // prefs must already be initialised when this item first composes;
                        // otherwise an uninitialised-property exception is thrown.
                        if (sharedPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        String fallback = "cloudflare";
                        String stored = sharedPreferences.getString("dns", "cloudflare");
                        Intrinsics.checkNotNull(stored);
                        if (DnsProviders.Providers.containsKey(stored)) {
                            selected = stored;
                        }
                        objNextSlot5 = UiUtils.newValueHolder(selected != null ? selected : fallback);
                        composer5.updateValue(objNextSlot5);
                    }
                    MutableState mutableState4 = (MutableState) objNextSlot5;
                    Object objNextSlot6 = composer5.nextSlot();
                    // The second slot is a Boolean holder that starts false. It is shared by the
                    // DNS card's action, the Switch's value and its action, and the Switch
                    // content.
                    if (objNextSlot6 == emptyMarker) {
                        objNextSlot6 = UiUtils.newValueHolder(Boolean.FALSE);
                        composer5.updateValue(objNextSlot6);
                    }
                    MutableState mutableState5 = (MutableState) objNextSlot6;
                    // A box node is opened with the same start, create-or-reuse and set sequence
                    // as in the header row. The DNS card and the Switch below are its children.
                    MeasurePolicy2 measurePolicy2BoxMeasurePolicy = BoxMeasure.boxMeasurePolicy(TaggedValues.TopStart, false);
                    int compoundKeyHash2 = Long.hashCode(composer5.compoundKeyHash);
                    LocalScope currentCompositionLocalScope2 = composer5.currentCompositionLocalScope();
                    UiModifier uiModifierMaterialize2 = ModifierMaterializer.materialize(composer5, ModifierCompanion.Default);
                    ComposeNodes.Constructor.getClass();
                    Dispatchers dispatchers2 = LayoutNodeFields.Constructor;
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(dispatchers2);
                    } else {
                        composer5.useNode();
                    }
                    ComposeUtil.set(composer5, LayoutNodeFields.SetMeasurePolicy, measurePolicy2BoxMeasurePolicy);
                    ComposeUtil.set(composer5, LayoutNodeFields.SetDensity, currentCompositionLocalScope2);
                    NodeKey nodeKey2 = LayoutNodeFields.SetCompositeKeyHash;
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.nextSlot(), compoundKeyHash2)) {
                        ComposerHelpers.reconcileHash(compoundKeyHash2, composer5, compoundKeyHash2, nodeKey2);
                    }
                    ComposeUtil.set(composer5, LayoutNodeFields.SetModifier, uiModifierMaterialize2);
                    // These remembered actions have no change key, because they capture only the
                    // slot-held Boolean holder, and that holder stays the same object across
                    // recompositions.
                    Object objNextSlot7 = composer5.nextSlot();
                    if (objNextSlot7 == emptyMarker) {
                        objNextSlot7 = new ValueSupplier(mutableState5, 8);
                        composer5.updateValue(objNextSlot7);
                    }
                    VpnScreensKt.SettingCard("world", "DNS", "Запросы идут через VPN", null, (Action) objNextSlot7, Checks.composableLambda(-1885573243, new ContentLambda(13, appColors3, mutableState4), composer5), composer5, 221622, 8);
                    boolean zBooleanValue = ((Boolean) mutableState5.getValue()).booleanValue();
                    Object objNextSlot8 = composer5.nextSlot();
                    if (objNextSlot8 == emptyMarker) {
                        objNextSlot8 = new ValueSupplier(mutableState5, 9);
                        composer5.updateValue(objNextSlot8);
                    }
                    SwitchComposables.Switch(zBooleanValue, (Action) objNextSlot8, null, 0L, null, null, null, appColors3.switchThumb, 0.0f, 0.0f, Checks.composableLambda(-522648527, new VpnSettingsContent(vpnViewModel4, appColors3, mutableState4, mutableState5), composer5), composer5, 48);
                    composer5.endGroup(true);
                    // The box node is closed on the line above, and this line then closes the
                    // keyed group opened at the start of this case.
                    composer5.endGroup(false);
                    VpnScreensKt.DividerLine(0, composer5);
                    // The startup card passes no click action. Its composableLambda content
                    // captures the MutableState held in the third slot.
                    VpnScreensKt.SettingCard("play", "Включать после перезагрузки", "Если VPN был включён — включу снова", null, null, Checks.composableLambda(370909213, new OffsetLambda(mutableState3, 1), composer5), composer5, 197046, 24);
                    VpnScreensKt.DividerLine(0, composer5);
                    // The always-on card's action is rebuilt only when appState reports a change.
                    boolean zChanged4 = composer5.changed(appState);
                    Object objNextSlot9 = composer5.nextSlot();
                    if (zChanged4 || objNextSlot9 == emptyMarker) {
                        objNextSlot9 = new ClickAction(appState, 8);
                        composer5.updateValue(objNextSlot9);
                    }
                    VpnScreensKt.SettingCard("lockAlways", "Постоянный VPN", "Системная настройка: без интернета мимо VPN", null, (Action) objNextSlot9, UiHelpers.fontSpecItalic, composer5, 197046, 8);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Every card's action below is remembered in a slot and rebuilt only when the
                // handler or app state it captures reports a change, or when the slot is still
                // empty.
                ActionHandler actionHandler4 = (ActionHandler) this.second;
                AppState appState2 = (AppState) this.third;
                Subscription subscription = (Subscription) this.fourth;
                IntState intState5 = (IntState) this.first;
                Composer composer6 = (Composer) composerArg;
                int iIntValue6 = ((Integer) changedArg).intValue();
                GroupScope groupScope3 = (GroupScope) scopeArg;
                Intrinsics.checkNotNullParameter(groupScope3, "$this$Group");
                if (composer6.shouldExecute(iIntValue6 & 1, (iIntValue6 & 17) != 16)) {
                    boolean zChanged5 = composer6.changed(actionHandler4);
                    Object objNextSlot10 = composer6.nextSlot();
                    if (zChanged5 || objNextSlot10 == ComposerDefaults.Empty) {
                        objNextSlot10 = new ActionLambda(actionHandler4, 8);
                        composer6.updateValue(objNextSlot10);
                    }
                    VpnScreensKt.SettingCard("qr", "Мой QR — поделиться Васей", "Работает, даже если сайт недоступен", null, (Action) objNextSlot10, UiHelpers.fontSpecCondensed, composer6, 197046, 8);
                    VpnScreensKt.DividerLine(0, composer6);
                    boolean zChanged6 = composer6.changed(appState2);
                    Object objNextSlot11 = composer6.nextSlot();
                    if (zChanged6 || objNextSlot11 == ComposerDefaults.Empty) {
                        objNextSlot11 = new ClickAction(appState2, 5);
                        composer6.updateValue(objNextSlot11);
                    }
                    VpnScreensKt.SettingCard("scan", "Сканировать QR", "Добавить ключ с другого устройства", null, (Action) objNextSlot11, UiHelpers.fontSpecMono, composer6, 197046, 8);
                    // The keys card appears only when the first slot's value equals "account". The
                    // other branch still opens and closes a group, so later slots keep their
                    // positions.
                    if (Intrinsics.areEqual((String) intState5.getValue(), "account")) {
                        composer6.startGroup(-807828010);
                        VpnScreensKt.DividerLine(0, composer6);
                        boolean zChanged7 = composer6.changed(actionHandler4);
                        Object objNextSlot12 = composer6.nextSlot();
                        if (zChanged7 || objNextSlot12 == ComposerDefaults.Empty) {
                            objNextSlot12 = new ActionLambda(actionHandler4, 9);
                            composer6.updateValue(objNextSlot12);
                        }
                        VpnScreensKt.SettingCard("key", "Мои ключи", "Трафик и устройства по каждому ключу", null, (Action) objNextSlot12, UiHelpers.fontSpecDisplay, composer6, 197046, 8);
                    } else {
                        composer6.startGroup(-854413291);
                    }
                    composer6.endGroup(false);
                    // The backup-channel card appears only when the subscription has a positive
                    // limitBytes, and a null subscription counts as 0. The text shows limitBytes
                    // minus usedBytes; for example, a limit of 10000 with 4000 used passes 6000 to
                    // formatGigabytes.
                    if ((subscription != null ? subscription.limitBytes : 0L) > 0L) {
                        composer6.startGroup(-807659618);
                        VpnScreensKt.DividerLine(0, composer6);
                        Intrinsics.checkNotNull(subscription);
                        String str4 = "Осталось " + VpnScreensKt.formatGigabytes(subscription.limitBytes - subscription.usedBytes) + " · докупить";
                        boolean zChanged8 = composer6.changed(appState2);
                        Object objNextSlot13 = composer6.nextSlot();
                        if (zChanged8 || objNextSlot13 == ComposerDefaults.Empty) {
                            objNextSlot13 = new ClickAction(appState2, 6);
                            composer6.updateValue(objNextSlot13);
                        }
                        VpnScreensKt.SettingCard("buoy", "Резервный канал", str4, null, (Action) objNextSlot13, UiHelpers.fontSpecSerif, composer6, 196662, 8);
                    } else {
                        composer6.startGroup(-854413291);
                    }
                    composer6.endGroup(false);
                    VpnScreensKt.DividerLine(0, composer6);
                    boolean zChanged9 = composer6.changed(actionHandler4);
                    Object objNextSlot14 = composer6.nextSlot();
                    if (zChanged9 || objNextSlot14 == ComposerDefaults.Empty) {
                        objNextSlot14 = new ActionLambda(actionHandler4, 10);
                        composer6.updateValue(objNextSlot14);
                    }
                    VpnScreensKt.SettingCard("card", "Тарифы", "Продлить или собрать свой", null, (Action) objNextSlot14, UiHelpers.fontSpecRounded, composer6, 197046, 8);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
