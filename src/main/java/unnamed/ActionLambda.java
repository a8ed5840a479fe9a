/*
 * Either replays a SettingCard call with stored arguments or acts as a navigation click, depending
 * on which constructor built it. The two constructors fill separate fields. The (handler, kind)
 * form chains to the other with nulls and zeros, so its SettingCard arguments are empty. The
 * eight-argument form leaves handler null.
 */
package unnamed;

import kotlin.Unit;

/**
 * Captures SettingCard's arguments so the call can be repeated with whatever composer is passed
 * in. Built with (handler, kind) it is instead a click that navigates to the kind's screen.
 */
public final class ActionLambda implements ComposableSlot, Action, Action0 {
    public final int flag;
    public final String label;
    public final String labelColor;
    public final ColorValue colorSource;
    public final String description;
    public final Action onTrailingClick;
    public final ComposableSlot content;
    public final int trailingCount;
    public ActionHandler handler;
    public int kind;

    public ActionLambda(ActionHandler handler, int kind) {
        // Chaining here assigns every final field. Handler and kind are non-final because they are
        // set after this call.
        this(null, null, null, null, null, null, 0, 0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Needs an instance built with (handler, kind); with the eight-argument constructor,
        // handler is still null here.
        return this.handler.invoke(VpnScreensKt.navKey(this.kind));
    }

    public ActionLambda(String description, String label, String labelColor, ColorValue colorSource, Action onTrailingClick, ComposableSlot content, int flag, int trailingCount) {
        this.description = description;
        this.label = label;
        this.labelColor = labelColor;
        this.colorSource = colorSource;
        this.onTrailingClick = onTrailingClick;
        this.content = content;
        this.flag = flag;
        this.trailingCount = trailingCount;
    }

    @Override // unnamed.ComposableSlot
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of flag is set before Integers.updateChangedFlags; trailingCount is passed through
        // unchanged.
        VpnScreensKt.SettingCard(this.description, this.label, this.labelColor, this.colorSource, this.onTrailingClick, this.content, composer, Integers.updateChangedFlags(this.flag | 1), this.trailingCount);
        return Unit.INSTANCE;
    }
}
