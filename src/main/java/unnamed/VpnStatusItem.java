/*
 * Composes a status list item from connection flags, state holders and colours. It first picks a
 * bubble message through a priority chain. It then emits a linear layout node with vertically
 * centred children: the bubble text, a box with a remembered toggle action button, a PowerButton,
 * a bold subtitle picked by a second priority chain, and either a secondary hint line or an
 * ElapsedTimer. The bubble's error colour comes from the status string, while the PowerButton, the
 * subtitle and the subtitle colour read the statusState value instead. The whole body is skipped
 * when the composer says it may.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VpnStatusItem implements TriFunction {
    public final boolean connected;
    public final boolean secured;
    public final String status;
    public final String hint;
    public final ReadableState message;
    public final ReadableState fallbackMessage;
    public final AppColors colors;
    public final Action onRetry;
    /**
     * May be null; only a non-null, inactive value changes the subtitle.
     */
    public final Subscription accessInfo;
    public final VpnViewModel settings;
    public final WritableState sessionState;
    public final WritableState statusState;
    /**
     * Holds a Number; a value above zero while secured shows the timer instead of the hint line.
     */
    public final ReadableState remainingTime;

    public VpnStatusItem(boolean connected, boolean secured, String status, String hint, ReadableState message, ReadableState fallbackMessage, AppColors colors, Action onRetry, Subscription accessInfo, VpnViewModel settings, WritableState sessionState, WritableState statusState, ReadableState remainingTime) {
        this.connected = connected;
        this.secured = secured;
        this.status = status;
        this.hint = hint;
        this.message = message;
        this.fallbackMessage = fallbackMessage;
        this.colors = colors;
        this.onRetry = onRetry;
        this.accessInfo = accessInfo;
        this.settings = settings;
        this.sessionState = sessionState;
        this.statusState = statusState;
        this.remainingTime = remainingTime;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        String bubbleText;
        String subtitle;
        ItemScope item = (ItemScope) scope;
        ComposeContext c = (ComposeContext) composerArg;
        int flags = ((Integer) changedArg).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if (c.shouldExecute(flags & 1, (flags & 17) != 16)) {
            ReadableState messageState = this.message;
            // Sets the bubble's priority chain. A non-empty message wins only while connected or
            // secured; after it come the love/party case, the expired case, secured, connected,
            // the fallback message, the hint and finally a fixed text. For example, with both
            // flags false, status "idle" and an empty fallback and hint, the last fixed text is
            // shown, and a non-empty message is ignored.
            if (((String) messageState.getValue()).length() > 0 && (this.connected || this.secured)) {
                bubbleText = (String) messageState.getValue();
            } else if (this.status.equals("love") || this.status.equals("party")) {
                bubbleText = "\u041c\u0440\u0440! \u0415\u0449\u0451!";
            } else if (this.status.equals("expired")) {
                bubbleText = "\u041f\u0440\u043e\u0434\u043b\u0438 \u043c\u0435\u043d\u044f \u2014 \u0438 \u0441\u043d\u043e\u0432\u0430 \u0432\u0441\u0451 \u0437\u0430\u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442";
            } else if (this.secured) {
                bubbleText = "\u0421\u0438\u0436\u0443 \u043d\u0430 \u0441\u0442\u0440\u0430\u0436\u0435. \u041c\u0443\u0440!";
            } else if (this.connected) {
                bubbleText = "\u041f\u043e\u0434\u0431\u0438\u0440\u0430\u044e \u043b\u0443\u0447\u0448\u0438\u0439 \u043f\u0443\u0442\u044c\u2026";
            } else {
                ReadableState fallbackState = this.fallbackMessage;
                if (((String) fallbackState.getValue()).length() > 0) {
                    bubbleText = (String) fallbackState.getValue();
                } else {
                    String hint = this.hint;
                    if (hint.length() > 0) {
                        bubbleText = hint;
                    } else {
                        bubbleText = "\u0421\u043f\u043b\u044e\u2026 \u041d\u0430\u0436\u043c\u0438 \u2014 \u0438 \u044f \u043f\u0440\u043e\u0441\u043d\u0443\u0441\u044c";
                    }
                }
            }
            // Only the status "error" switches the bubble text to the error colour.
            boolean isError = this.status.equals("error");
            VerticalAlignment verticalAlignment = TaggedValues.VerticalCenter;
            LinearPolicy policy = LinearPolicies.linearPolicy(Arrangements.DEFAULT, verticalAlignment, c, 48);
            int hashCode = Long.hashCode(c.compoundKeyHash);
            LocalScope localScope = c.currentCompositionLocalScope();
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            UiModifier materialize = UiKt.materialize(c, modifier);
            ComposeNodes.CONSTRUCTOR.getClass();
            NodeFactory constructorFn = LayoutNodeFields.CONSTRUCTOR;
            // emit the outer layout node
            c.startReusableNode();
            // Creates the node on first insertion and otherwise reuses it. Its matching end(true)
            // is the last call of the body, so the bubble, the box, the PowerButton and the texts
            // all become its children.
            if (c.inserting) {
                c.createNode(constructorFn);
            } else {
                c.useNode();
            }
            ComposeUtil.set(c, LayoutNodeFields.SET_MEASURE_POLICY, policy);
            ComposeUtil.set(c, LayoutNodeFields.SET_DENSITY, localScope);
            NodeSetter setCompositeKeyHash = LayoutNodeFields.SET_COMPOSITE_KEY_HASH;
            // Runs the key hash setter only on insertion or when the stored hash differs.
            if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), hashCode)) {
                Utils.updateNode(hashCode, c, hashCode, setCompositeKeyHash);
            }
            NodeSetter setModifier = LayoutNodeFields.SET_MODIFIER;
            ComposeUtil.set(c, setModifier, materialize);

            AppColors appColors = this.colors;
            long textColor = isError ? appColors.errorColor : appColors.textPrimary;
            long fontSize = TextSizes.fontSize(13.5d);
            FontWeights fontWeights = FontWeights.MEDIUM;
            long sp = TextSizes.sp(18);
            UiModifier mod1 = androidx.compose.foundation.layout.b.j(modifier, 0.0f, 6, 0.0f, 0.0f, 13);
            float f = 12;
            // The bubble's modifier chain clips to a 12 dp rounded shape and adds a border of
            // width 1 in the outline colour with the same 12 dp radius. The text is size 13.5,
            // medium weight, with alignment code 3.
            Texts.text(bubbleText, androidx.compose.foundation.layout.b.h(Checks.border(androidx.compose.foundation.a.b(RoundedCorners.clip(mod1, DpValues.dp(f)), appColors.surface, UiHelpers.spinnerBuffer), 1, appColors.outline, DpValues.dp(f)), f, 6), textColor, fontSize, fontWeights, null, 0L, new TextAlignment(3), sp, 0, false, 0, 0, null, c, 1597440, 48, 258984);

            UiModifier mod2 = androidx.compose.foundation.layout.b.j(modifier, 0.0f, 4, 0.0f, 0.0f, 13);
            BoxPolicy boxPolicy = BoxPolicies.boxPolicy(TaggedValues.TopStart, false);
            // Reads the key hash and local scope again because the box is a new node at a
            // different position in the composition.
            hashCode = Long.hashCode(c.compoundKeyHash);
            localScope = c.currentCompositionLocalScope();
            UiModifier boxModifier = UiKt.materialize(c, mod2);
            // emit the box holding the action button
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructorFn);
            } else {
                c.useNode();
            }
            ComposeUtil.set(c, LayoutNodeFields.SET_MEASURE_POLICY, boxPolicy);
            ComposeUtil.set(c, LayoutNodeFields.SET_DENSITY, localScope);
            if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), hashCode)) {
                Utils.updateNode(hashCode, c, hashCode, setCompositeKeyHash);
            }
            ComposeUtil.set(c, setModifier, boxModifier);
            // Rebuilds the toggle action when the secured flag or the view-model instance changes,
            // so it always captures the current flag; otherwise the remembered action is reused.
            boolean changed = c.changedFlag(this.secured);
            VpnViewModel settings = this.settings;
            boolean changed2 = changed | c.changedInstance(settings);
            Object rememberedValue = c.rememberedValue();
            if (changed2 || rememberedValue == EmptyMarker.EMPTY) {
                ToggleVpnAction toggleAction = new ToggleVpnAction(1, settings, this.sessionState, this.secured);
                c.updateRememberedValue(toggleAction);
                rememberedValue = toggleAction;
            }
            ThemeLocals.actionButton(this.status, 74, false, (Action) rememberedValue, c, 48, 4);
            // Closes the box node before the PowerButton, which makes the PowerButton a sibling of
            // the box inside the outer node.
            c.end(true);
            ReadableState statusValue = this.statusState;
            // Takes the error flag here from statusState, not from the status string used for the
            // bubble.
            VpnScreensKt.PowerButton(this.secured, this.connected, Intrinsics.areEqual((String) statusValue.getValue(), "error"), 0.0f, this.onRetry, c, 0);

            // Sets the subtitle's priority: an inactive access record beats every connection
            // state, and a null accessInfo skips this case.
            if (this.accessInfo != null && !this.accessInfo.active) {
                subtitle = "\u0414\u043e\u0441\u0442\u0443\u043f \u0437\u0430\u043a\u043e\u043d\u0447\u0438\u043b\u0441\u044f";
            } else if (this.secured) {
                subtitle = "\u0417\u0430\u0449\u0438\u0449\u0435\u043d\u043e";
            } else if (this.connected) {
                subtitle = "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u044e\u0441\u044c\u2026";
            } else if (Intrinsics.areEqual((String) statusValue.getValue(), "error")) {
                subtitle = "\u041d\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u043b\u043e\u0441\u044c";
            } else {
                subtitle = "VPN \u0432\u044b\u043a\u043b\u044e\u0447\u0435\u043d";
            }
            // Picks the colour in a similar order: success when secured, error when statusState is
            // "error", otherwise primary. So secured with an error status still shows success.
            long statusColor = this.secured ? this.colors.successColor : Intrinsics.areEqual((String) statusValue.getValue(), "error") ? this.colors.errorColor : this.colors.textPrimary;
            FontWeights bold = FontWeights.BOLD;
            long sp2 = TextSizes.sp(20);

            Texts.text(subtitle, androidx.compose.foundation.layout.b.j(ModifierCompanion.INSTANCE, 0.0f, 2, 0.0f, 0.0f, 13), statusColor, sp2, bold, null, 0L, null, 0L, 0, false, 0, 0, null, c, 1597488, 0, 262056);
            // Shows the timer only while secured with more than zero time remaining. Secured with
            // 0 remaining shows the hint line, whose text depends only on connected.
            if (!this.secured || ((Number) this.remainingTime.getValue()).longValue() <= 0L) {
                // The two branches start replaceable groups with different keys, so switching
                // between hint and timer replaces the content rather than reusing the other
                // branch's slots. end(false) closes whichever group was started, and end(true)
                // then closes the outer node.
                c.startReplaceableGroup(-694301455);
                Texts.text(this.connected ? "\u043f\u043e\u0434\u0431\u0438\u0440\u0430\u044e \u043b\u0443\u0447\u0448\u0438\u0439 \u043f\u0443\u0442\u044c\u2026" : "\u043d\u0430\u0436\u043c\u0438 \u2014 \u0438 \u044f \u0432\u043a\u043b\u044e\u0447\u0443\u0441\u044c", null, this.colors.textSecondary, TextSizes.sp(13), FontWeights.REGULAR, null, 0L, null, 0L, 0, false, 0, 0, null, c, 1597440, 0, 262058);
            } else {
                c.startReplaceableGroup(-694302375);
                VpnScreensKt.ElapsedTimer(((Number) this.remainingTime.getValue()).longValue(), c, 0);
            }
            c.end(false);
            c.end(true);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
