/*
 * Builds the main and settings tabs, and the small widgets they call, as calls on Ui that add
 * nodes to the output tree held by the ComposeContext. Each widget opens a node, sets its text,
 * checked state or click, adds its children, and pairs that open with Ui.close(c) in the same
 * method. The tabs read view-model flows and preferences through Ui.collect and Ui.state, then
 * pick the mascot face, the note and the counts to show. Larger sections go to item objects such
 * as ScreenContentLambda. Each branch whose content differs sits in its own replace group with its
 * own key, closed by endGroup.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Pair;

/**
 * The app's screens (main tab, settings) and the small widgets the bodies call. Widgets record
 * their text, click, checked state and children in the output tree; layout is not drawn.
 */
public final class VpnScreensKt {
    private VpnScreensKt() {
    }

    /** A click that hands a fixed value to a handler. */
    public static final class Call implements Action, Action0 {
        public final ActionHandler handler;
        public final Object value;

        public Call(ActionHandler handler, Object value) {
            this.handler = handler;
            this.value = value;
        }

        @Override
        public Object invoke() {
            // Returns whatever the handler returns for the fixed value.
            return this.handler.invoke(this.value);
        }
    }

    /** The sub-screen a navigation kind opens (ActionLambda kinds 5, 8, 9, 10, 12). */
    public static String navKey(int kind) {
        // Kinds 5, 8, 9 and 10 are listed here; any other kind, 12 included, gives "apps".
        switch (kind) {
            case 5:
                return "flock";
            case 8:
                return "qr";
            case 9:
                return "keys";
            case 10:
                return "tariffs";
            default:
                return "apps";
        }
    }

    /** Bytes as gigabytes with one decimal, e.g. 6000000000 gives "6,0 ГБ"; below zero counts as zero. */
    public static String formatGigabytes(long bytes) {
        // The ru locale uses a decimal comma, and the division is by 10^9. For example, 1 240 000
        // 000 gives "1,2 ГБ" and −5 gives "0,0 ГБ".
        return String.format(new Locale("ru"), "%.1f ГБ", Math.max(0L, bytes) / 1e9);
    }

    public static void SettingCard(String icon, String title, String subtitle, Object color, Action onClick, ComposableSlot trailing, ComposeContext c, int changed, int defaults) {
        UiNode card = Ui.open(c, "card");
        card.text = title;
        // Bit 16 of defaults leaves the card with no click.
        card.onClick = (defaults & 16) != 0 ? null : onClick;
        // The icon's name travels in the node kind, after "icon:".
        Ui.leaf(c, "icon:" + icon, null, null);
        Ui.text(c, subtitle, null);
        Ui.content(c, trailing);
        Ui.close(c);
    }

    public static void LabeledRow(String label, ComposableContent content, ComposeContext c, int changed, int defaults) {
        UiNode row = Ui.open(c, "row");
        // The label becomes the row's own text, and the content runs inside the row.
        row.text = label;
        Ui.content(c, content);
        Ui.close(c);
    }

    public static void ClickableInfoRow(String title, String value, Action onClick, ComposeContext c, int changed) {
        UiNode row = Ui.open(c, "card");
        row.text = title;
        row.onClick = onClick;
        Ui.text(c, value, null);
        Ui.close(c);
    }

    public static void AppListItem(String pkg, String label, Action onClick, ComposeContext c, int changed) {
        UiNode row = Ui.open(c, "row");
        row.text = label;
        row.onClick = onClick;
        // The label is the row's text, and the package name follows as a child text.
        Ui.text(c, pkg, null);
        Ui.close(c);
    }

    public static void DividerLine(int changed, ComposeContext c) {
        Ui.leaf(c, "divider", null, null);
    }

    public static void BadgeText(String text, long color, long background, ComposeContext c, int changed) {
        Ui.leaf(c, "badge", text, null);
    }

    public static void StatLabel(String title, String subtitle, long color, ComposeContext c, int changed) {
        Ui.leaf(c, "text", title, null);
        // Title and subtitle are two separate text leaves, in that order.
        Ui.leaf(c, "text", subtitle, null);
    }

    /** The "auto" location card; selected while no listed location is picked. */
    public static void AutoSelectCard(boolean selected, boolean enabled, Action onClick, ComposableContent badge, ComposeContext c, int changed) {
        UiNode card = Ui.open(c, "card");
        card.text = "Авто";
        card.checked = selected;
        // A disabled card still shows whether it is selected but takes no click.
        card.onClick = enabled ? onClick : null;
        Ui.content(c, badge);
        Ui.close(c);
    }

    /** A location row; the subtitle explains a row that auto-select leaves out (enabled false). */
    public static void ServerRow(ComposableContent leading, String title, String subtitle, boolean selected, boolean compact, boolean enabled, Action onClick, List badges, Object a, Object b, Object d, ComposableContent trailing, ComposeContext c, int changed, int defaults) {
        UiNode row = Ui.open(c, "row");
        row.text = title;
        row.checked = selected;
        row.onClick = onClick;
        Ui.content(c, leading);
        // Backup rows always say what they are for; a reserve row says it is used up once no bytes are left.
        if (!enabled || badges.isEmpty()) {
            // The subtitle appears only for disabled rows or rows without badges, so it gets a
            // replace group of its own.
            c.startReplaceGroup(-303);
            Ui.text(c, subtitle, null);
            c.endGroup(false);
        }
        for (Object badge : badges) {
            // Each badge must be a TextSegment; its text becomes one badge leaf.
            Ui.leaf(c, "badge", ((TextSegment) badge).text, null);
        }
        Ui.content(c, trailing);
        Ui.close(c);
    }

    public static void PowerButton(boolean secured, boolean connecting, boolean error, float progress, Action onClick, ComposeContext c, int changed) {
        UiNode button = Ui.open(c, "power");
        button.text = "⏻";
        // Lit while connected and also while still connecting.
        button.checked = secured || connecting;
        button.onClick = onClick;
        Ui.close(c);
    }

    /** Time since the VPN came up, as h:mm:ss. */
    public static void ElapsedTimer(long millis, ComposeContext c, int changed) {
        long s = millis / 1000;
        // Hours are not wrapped: 3 725 000 ms gives s = 3725 and "1:02:05".
        Ui.leaf(c, "text", String.format(Locale.ROOT, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60), null);
    }

    public static void PingTestButton(boolean checking, Action onClick, ComposeContext c, int changed) {
        Ui.leaf(c, "button", checking ? "Проверяю…" : "Проверить пинг", onClick);
    }

    /** Chips, one per LabeledOption; the chip whose key is selected is checked. */
    public static void OptionList(List options, String selected, ActionHandler onSelect, ComposeContext c, int changed) {
        UiNode list = Ui.open(c, "options");
        for (Object o : options) {
            LabeledOption option = (LabeledOption) o;
            // The chip's click hands the option's key, not its label, to onSelect.
            UiNode chip = Ui.leaf(c, "chip", option.label, new Call(onSelect, option.key));
            // With selected null, no chip is checked.
            chip.checked = option.key.equals(selected);
        }
        Ui.close(c);
    }

    public static void TrafficStat(String title, Long bytes, UiModifier modifier, ComposeContext c, int changed) {
        UiNode row = Ui.open(c, "row");
        row.text = title;
        // Shown through formatGigabytes, so the value appears as gigabytes.
        Ui.text(c, formatGigabytes(bytes), null);
        Ui.close(c);
    }

    /** A Group container: a node whose body runs with the group scope. */
    static void group(ComposeContext c, TriFunction body) {
        Ui.open(c, "group");
        Ui.content(c, body);
        Ui.close(c);
    }

    /** The main ("vpn") tab: header, status with the mascot and power button, pet row, locations. */
    public static void MainTabContent(VpnViewModel vm, String route, ActionHandler navigate, AppState appState, String tab, ComposeContext c, int changed) {
        AppColors colors = ThemeLocals.colors(vm);
        StateCell profile = Ui.collect(c, vm.getProfile());
        StateCell stats = Ui.collect(c, vm.getStats());
        String status = (String) Ui.collect(c, VpnStatus.status).getValue();
        AccessState access = (AccessState) profile.getValue();
        Subscription subscription = access != null ? (Subscription) (Object) access.getSubscription() : null;
        boolean secured = "connected".equals(status);
        boolean connecting = "connecting".equals(status);
        // An empty string means no mood is set.
        StateCell mood = Ui.state(c, "");
        StateCell since = Ui.state(c, 0L);
        // Records the first composition that sees "connected" and goes back to 0 once it no longer
        // does. That keeps the start time steady across recompositions.
        if (secured && (Long) since.getValue() == 0L) {
            since.setValue(System.currentTimeMillis());
        } else if (!secured && (Long) since.getValue() != 0L) {
            since.setValue(0L);
        }
        long upSince = (Long) since.getValue();
        // While up, one pending tick a second recomposes the screen, so the timer runs.
        StateCell tick = Ui.state(c, 0L);
        // The remembered flag keeps at most one delayed post waiting. Each post writes tick, and
        // the recomposition that follows schedules the next one for as long as the VPN is
        // connected.
        boolean[] pending = (boolean[]) Ui.remember(c, () -> new boolean[1]);
        if (secured && !pending[0]) {
            pending[0] = true;
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
                pending[0] = false;
                tick.setValue(System.currentTimeMillis());
            }, 1000);
        }
        // Priority: a set mood, then an inactive subscription ("expired"), then "error", "happy",
        // "search", and "sleep" last. For example, a connected VPN with an expired subscription
        // and no mood shows "expired".
        String face = !"".equals(mood.getValue()) ? (String) mood.getValue()
                : subscription != null && !subscription.active ? "expired"
                : "error".equals(status) ? "error" : secured ? "happy" : connecting ? "search" : "sleep";
        StateCell error = Ui.collect(c, vm.getErrorMessage());
        StateCell qr = Ui.collect(c, vm.getQrStatus());
        // An error message wins; otherwise the QR status shows.
        StateCell fallback = new StateCell(((String) error.getValue()).isEmpty() ? qr.getValue() : error.getValue());
        // True both without a profile and with a profile that lists no locations.
        boolean noServer = access == null || access.getLocations().isEmpty();
        String hint = access == null ? "Добавь ключ: «Сканировать QR» в настройках" : "";

        Ui.item(c, new ScreenContentLambda(colors, new StateCell(noServer), stats, navigate));
        Ui.item(c, new VpnStatusItem(connecting, secured, face, hint,
                Ui.collect(c, vm.getStatusText()), fallback, colors, appState.connect, subscription, vm, mood,
                Ui.collect(c, VpnStatus.status), new StateCell(upSince > 0 ? Math.max(1L, System.currentTimeMillis() - upSince) : 0L)));
        if (stats.getValue() != null) {
            // The keys −301 and −302 differ, so the stats row appearing or going away switches
            // between separate groups.
            c.startReplaceGroup(-301);
            Ui.item(c, new ScreenContentLambda((ServerSummary) stats.getValue(), vm, navigate, mood));
        } else {
            c.startReplaceGroup(-302);
        }
        c.endGroup(false);
        // A tap on the "Локации" row (off its chips) opens the locations list, as "Все локации" does.
        Action openList = (Action) Ui.remember(c, navigate, () -> new Call(navigate, "locations"));
        Ui.open(c, "card").onClick = openList;
        // The chips run inside the clickable card.
        Ui.item(c, new ScreenContentLambda(vm, Ui.collect(c, vm.getLocationId()), profile, colors));
        Ui.close(c);
        // Shows "0" when there is no server; otherwise the number of locations.
        ClickableInfoRow("Все локации", noServer ? "0" : String.valueOf(access.getLocations().size()), openList, c, 0);
    }

    /** The settings tab: account, mode, network, home network, split tunnelling, apps, theme, about. */
    public static void SettingsScreen(VpnViewModel vm, String route, ActionHandler navigate, AppState appState, ActionHandler setTheme, ComposeContext c, int changed) {
        AppColors colors = ThemeLocals.colors(vm);
        AccessState access = (AccessState) Ui.collect(c, vm.getProfile()).getValue();
        Subscription subscription = access != null ? (Subscription) (Object) access.getSubscription() : null;
        // The outcome of a scan (or of "\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c") shows here too, where it was asked for.
        String error = (String) Ui.collect(c, vm.getErrorMessage()).getValue();
        String qr = (String) Ui.collect(c, vm.getQrStatus()).getValue();
        // As on the main tab, an error takes precedence over the QR status.
        String note = error.isEmpty() ? qr : error;
        // A note shown or not shown uses a separate group key.
        c.startReplaceGroup(note.isEmpty() ? -311 : -312);
        if (!note.isEmpty()) Ui.leaf(c, "text", note, null);
        c.endGroup(false);
        group(c, new ScreenContentLambda(navigate, appState, subscription, Ui.collect(c, vm.getVia())));
        Ui.item(c, new ScreenContentLambda2(vm, colors, new SettingsState((String) SettingsState.mode().getValue()), 1));
        // Autostart counts as on until the preference is written.
        StateCell autostart = Ui.state(c, TaggedValues.prefs.getBoolean("autostart", true));
        group(c, new ScreenContentLambda(appState, colors, vm, autostart));
        group(c, new SupportItemContent(colors, 9));
        // The two stored lists are edited as text, one entry per line.
        StateCell bypass = Ui.state(c, String.join("\n", TaggedValues.loadList("dd")));
        StateCell always = Ui.state(c, String.join("\n", TaggedValues.loadList("pd")));
        group(c, new VpnSettingsContent(colors, vm, bypass, always));
        StateCell apps = ThemeLocals.apps();
        // Apps already in the set are left out of the list offered for adding.
        group(c, new ScreenContentLambda(installedApps(vm.getApplication(), (Set) apps.getValue()), navigate, vm, apps));
        group(c, new ScreenContentLambda2((String) ThemeLocals.theme().getValue(), (Action1) setTheme, colors));
        group(c, new ScreenContentLambda2(appState, navigate, Ui.collect(c, vm.getStats()), 4));
    }

    /** Launchable apps other than this one and those in skip, as Pair(package, label), by label. */
    static List installedApps(Context context, Set skip) {
        PackageManager pm = context.getPackageManager();
        // Only apps with a launcher entry are listed.
        List<ResolveInfo> found = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        List<Pair<String, String>> apps = new ArrayList<>();
        for (ResolveInfo info : found) {
            String pkg = info.activityInfo.packageName;
            // A null skip set excludes only this app.
            if (!pkg.equals(context.getPackageName()) && (skip == null || !skip.contains(pkg))) {
                apps.add(new Pair<>(pkg, String.valueOf(info.loadLabel(pm))));
            }
        }
        // Sorted by label, ignoring case.
        apps.sort((x, y) -> x.getSecond().compareToIgnoreCase(y.getSecond()));
        return apps;
    }
}
