/*
 * Serves as several two-argument lambdas in one class. The kind field picks the branch of invoke,
 * and the three captured objects are cast to whatever that branch needs. The UI branches read the
 * composer from the first argument and, where the second is a change mask, run their body only
 * when composer.shouldExecute agrees; otherwise they skip the whole group. Branches cover a
 * container render, a drag-driven draw, a settings screen, a scaffold, a fling step, an item-count
 * badge, an option list, a traffic stat and a per-item status badge. Each branch returns Unit.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import vpn.vasya.app.MainActivity;

public final class ComposeLambda2 implements ComposableSlot {
    /**
     * Values 0 to 7 select a case; any other value falls through to the status badge branch.
     */
    public final int kind;
    public final Object ownerArg;
    public final Object stateArg;
    public final Object extraArg;

    public ComposeLambda2(Object owner, Object a, ContentFunction content, int flags, int mode) {
        this.kind = mode;
        this.ownerArg = owner;
        this.stateArg = a;
        this.extraArg = content;
    }

    public @Override Object invoke(Object o1, Object o2) {
        int mode = this.kind;
        Unit out = Unit.INSTANCE;
        Object glue = this.extraArg;
        Object stateArg = this.stateArg;
        Object owner = this.ownerArg;
        switch (mode) {
            case 0: {
                UiModifier modifier = (UiModifier) owner;
                ContentPolicy policy = (ContentPolicy) stateArg;
                ComposableContent content = (ComposableContent) glue;
                Composer composer = (Composer) o1;
                ContainerLayout.render(modifier, policy, content, composer, ChangedFlags.update(385));
                return out;
            }
            case 1: {
                DragSession session = (DragSession) owner;
                DragRecord st = (DragRecord) stateArg;
                DrawTarget draw = (DrawTarget) glue;
                Viewport vp = (Viewport) o1;
                TimeMath event = (TimeMath) o2;
                // With no clock value the time is taken as 0. The elapsed time since the last
                // frame is added to session.offset only when the time actually changed.
                long t = CoroutineUtils.sessionClock(session).valueOr(0L);
                if (!TimeMath.isSame(t, st.lastTime)) {
                    long dt = TimeMath.diff(t, st.lastTime);
                    session.offset = TimeMath.add(session.offset, dt);
                }
                // lastTime is stored on every call, so the next frame measures from this one.
                st.lastTime = t;
                DrawUtil.draw(draw, vp, session.offset);
                Listener listener = session.listener;
                // The listener is optional; when set it gets the event's start time on every draw.
                if (listener != null) {
                    listener.onChange(new ChangeEvent(event.startTime));
                }
                return out;
            }
            case 2: {
                MainActivity self = (MainActivity) owner;
                AppState appState = (AppState) stateArg;
                MutableState showState = (MutableState) glue;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                int flags = MainActivity.DEFAULT_FLAG;
                // Bit 0 of the mask and whether the low two bits equal 2 decide if the body must
                // run; otherwise the composer skips to the group end and nothing is emitted.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    VpnViewModel vm = self.getViewModel();
                    String name = (String) showState.getValue();
                    Object newState = composer.rememberedValue();
                    // The StateSetter is created once and stored in the composer slot, so later
                    // recompositions get the same handler back from rememberedValue instead of a
                    // new one.
                    if (newState == EmptyMarker.INSTANCE) {
                        newState =
                                new StateSetter(showState, 2);
                        composer.updateValue(newState);
                    }
                    ThemeLocals.settingsScreen(vm,
                            name, (ActionHandler) newState, appState, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return out;
            }
            case 3: {
                ScaffoldState state = (ScaffoldState) owner;
                ScaffoldConfig config = (ScaffoldConfig) stateArg;
                ComposableContent fab = (ComposableContent) glue;
                Composer comp = (Composer) o1;
                int changed = (Integer) o2;
                if (comp.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ScaffoldHelper.show(state, null, config,
                            Checks.composableLambda(1520296889, new CompositionLambda(fab, 2), comp),
                            comp, 3072);
                } else {
                    comp.skipToGroupEnd();
                }
                return out;
            }
            case 4: {
                FlingState fling = (FlingState) owner;
                FloatConverter converter = (FloatConverter) stateArg;
                AnimationHolder holder = (AnimationHolder) glue;
                float value = (Float) o1;
                // The gap between the incoming value and the current fling offset is normalized
                // and packed into a long target. The holder's animation vectorizes it, and the
                // result converted back is added to the offset.
                long target = converter.toLong(converter.normalize(value - fling.offset));
                FloatConverter inner = holder.animation;
                float consumed = converter.normalize(converter.denormalize(inner.vectorize(inner.typeFactor, target, 1)));
                fling.offset += consumed;
                return out;
            }
            case 5: {
                List items = (List) owner;
                AppColors colors = (AppColors) stateArg;
                ActionHandler predicate = (ActionHandler) glue;
                Composer composer = (Composer) o1;
                int changed = (Integer) o2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int count = 0;
                    if (!items.isEmpty()) {
                        Iterator iter = items.iterator();
                        while (iter.hasNext()) {
                            // count tallies the items for which the predicate returns false; e.g.
                            // three items where one returns true give 2. The check throws if the
                            // count ever wraps negative.
                            if (!(Boolean) predicate.handle((ItemInfo) iter.next()) && ++count < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    // Plurals.format picks one of the three supplied word forms to match count,
                    // which follows the number and a space.
                    VpnScreensKt.BadgeText(String.valueOf(count) +
                                    ' ' + Plurals.format(count, "выход", "выхода", "выходов"),
                            colors.goodForeground, colors.goodBackground, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return out;
            }
            case 6:
                VpnScreensKt.OptionList((List) owner, (String) stateArg, (ActionHandler) glue, (Composer) o1,
                        ChangedFlags.update(7));
                return out;
            case 7:
                VpnScreensKt.TrafficStat((String) stateArg, (Long) glue, (UiModifier) owner,
                        (Composer) o1, ChangedFlags.update(7));
                return out;
            default: {
                Map pings = (Map) owner;
                ItemInfo info = (ItemInfo) stateArg;
                AppColors colors = (AppColors) glue;
                Composer comp = (Composer) o1;
                int changed = (Integer) o2;
                if (comp.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int pid = info.id;
                    boolean reach = info.reachable;
                    int pct = info.percent;
                    Integer ms = (Integer) pings.get(pid);
                    // Badge priority: an unreachable or unprobed item first, then a recorded null
                    // ping, then a measured ping coloured by latency, then load percent.
                    if (!reach || !info.probed) {
                        comp.startGroup(-694611093);
                        // Unreachable items get one label; reachable but unprobed items get the
                        // other.
                        VpnScreensKt.BadgeText(!reach ? "нет" : "офлайн", colors.badForeground, colors.badBackground,
                                comp, 0);
                        comp.endGroup(false);
                    } else if (pings.containsKey(info.id) && ms == null) {
                        comp.startGroup(-694607630);
                        VpnScreensKt.BadgeText("нет ответа", colors.badForeground, colors.badBackground, comp, 6);
                        comp.endGroup(false);
                    } else if (ms != null) {
                        comp.startGroup(-694605384);
                        long fore;
                        long back;
                        String text;
                        // Latency tiers are under 80 ms good, 80 to 149 warn, and 150 or more bad;
                        // e.g. 120 uses the warn colours.
                        if (ms < 80) {
                            comp.startGroup(-694605073);
                            fore = colors.goodForeground;
                            back = colors.goodBackground;
                            text = ms.toString() + " мс";
                        } else if (ms < 150) {
                            comp.startGroup(-694603376);
                            fore = colors.warnForeground;
                            back = colors.warnBackground;
                            text = ms.toString() + " мс";
                        } else {
                            comp.startGroup(-694602098);
                            fore = colors.badForeground;
                            back = colors.badBackground;
                            text = ms.toString() + " мс";
                        }
                        VpnScreensKt.BadgeText(text, fore, back, comp, 0);
                        // Two endGroup calls are needed because the outer ping group and the tier
                        // group inside it were both opened above.
                        comp.endGroup(false);
                        comp.endGroup(false);

                    } else if (pct >= 70) {
                        comp.startGroup(-694600012);
                        VpnScreensKt.BadgeText(pct + "%",
                                colors.warnForeground, colors.warnBackground, comp, 0);
                        comp.endGroup(false);
                    } else {
                        comp.startGroup(-694597967);
                        // A percent of zero or less shows the online label instead of a number;
                        // e.g. 45 shows "45%".
                        VpnScreensKt.BadgeText(pct > 0 ? pct + "%" : "онлайн",
                                colors.goodForeground, colors.goodBackground, comp, 0);
                        comp.endGroup(false);
                    }
                } else {
                    comp.skipToGroupEnd();
                }
                return out;
            }
        }
    }

    /**
     * The three captured values go to owner, state and extra in that order.
     */
    public ComposeLambda2(Object owner, Object a, Object glue, int mode) {
        this.kind = mode;
        this.ownerArg = owner;
        this.stateArg = a;
        this.extraArg = glue;
    }

    /**
     * Always kind 7. The title, byte count and modifier are placed where the TrafficStat branch
     * reads them.
     */
    public ComposeLambda2(String title, Long bytes, UiModifier mod, int t) {
        this.kind = 7;
        this.stateArg = title;
        this.extraArg = bytes;
        this.ownerArg = mod;
    }

}
