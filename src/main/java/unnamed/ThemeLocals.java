/*
 * Builds the app's outer UI. The root body holds a route state, and on each recomposition
 * settingsScreen picks the install-permission overlay, the update overlay, one open sub-screen or
 * the two tabs. The theme and bypass-app states are created lazily from prefs and written back by
 * StateSetter kind 3 and update, so every screen reads the same cell. Sub-screens collect
 * view-model flows and wrap changing parts in replace groups with fixed keys, so moving between
 * loading, empty and full states swaps whole subtrees.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * The app shell: the root content, the theme, the tabs ("vpn" and "" for settings, kept in prefs
 * "tab"), the sub-screens a route opens (flock, keys, locations, apps, qr, tariffs), the update
 * overlays, and the small widgets the bodies call from here.
 */
public final class ThemeLocals {
    /** App categories for the app picker's chips: name and the packages it adds. */
    public static final List CATEGORIES = Arrays.asList(
            new Pair("banks", Arrays.asList("ru.sberbankmobile", "com.idamob.tinkoff.android", "ru.vtb24.mobilebanking.android", "ru.alfabank.mobile.android")),
            new Pair("gov", Arrays.asList("ru.rostel", "ru.gosuslugi.goskey", "ru.nalog.www")),
            new Pair("shops", Arrays.asList("ru.ozon.app.android", "com.wildberries.ru", "com.avito.android", "ru.yandex.taxi")),
            new Pair("social", Arrays.asList("com.vkontakte.android", "ru.ok.android", "ru.mts.mymts", "ru.megafon.mlk")));
    public static final AppColors DefaultColor = AppColors.DARK;
    public static final long FallbackColor = UiKt.colorOf(0xFFFFC857L);
    public static final long contentColor = UiKt.colorOf(0xFF1C1B1FL);
    /**
     * Both cells start null, are created from prefs on first use, and are then shared by every
     * caller.
     */
    private static StateCell theme;
    private static StateCell apps;

    private ThemeLocals() {
    }

    /** The theme key, "system", "light" or "dark" (prefs "theme"). */
    public static StateCell theme() {
        if (theme == null) theme = new StateCell(TaggedValues.prefs.getString("theme", "system"));
        return theme;
    }

    /** Packages that bypass the VPN (prefs "apps"). */
    public static StateCell apps() {
        // The prefs set is copied into a new HashSet, so the state never holds the instance prefs
        // returned; an absent key gives an empty set.
        if (apps == null) apps = new StateCell(new HashSet<>(TaggedValues.prefs.getStringSet("apps", new HashSet<>())));
        return apps;
    }

    public static AppColors colors(VpnViewModel vm) {
        return AppColors.forTheme((String) theme().getValue(), (Context) vm.getApplication());
    }

    /** ContentLambda's app bodies: kind 5 is the root, kind 13 the DNS card's current choice. */
    public static Object content(ContentLambda lambda, Composer c) {
        if (lambda.kind == 5) {
            // The route state starts at "", so the app opens on the tabs rather than on a
            // sub-screen.
            StateCell route = Ui.state(c, "");
            new ComposeLambda2(lambda.a, lambda.b, route, 2).invoke(c, 0);
        } else {
            // Any kind other than 5 is treated as the DNS label: the country name for the held
            // value. String.valueOf renders a missing entry as "null".
            Object name = CountryCodes.NAMES.get(((MutableState) lambda.b).getValue());
            Ui.leaf(c, "text", String.valueOf(name), null);
        }
        return Unit.INSTANCE;
    }

    /** The shell under the root: overlays first, else the open route, else the two tabs. */
    public static void settingsScreen(VpnViewModel vm, String route, ActionHandler navigate, AppState appState, ComposeContext c, int changed) {
        AppColors colors = colors(vm);
        StateCell tab = Ui.state(c, TaggedValues.prefs.getString("tab", "vpn"));
        // saved survives recompositions, so the block below runs on the first composition, when
        // saved[0] is null, and after that only when the tab value changes.
        Object[] saved = (Object[]) Ui.remember(c, () -> new Object[1]);
        if (!tab.getValue().equals(saved[0])) {
            // The coroutine body is called directly through invokeSuspend with kind 3 rather than
            // being launched on a scope.
            new ProxyStartCoroutine(tab, null, 3).invokeSuspend(Unit.INSTANCE);
            saved[0] = tab.getValue();
        }
        // Keyed on navigate, so the home action is rebuilt only when navigate changes; it
        // navigates to "", the tabs.
        Action home = (Action) Ui.remember(c, navigate, () -> new VpnScreensKt.Call(navigate, ""));
        // A back handler is set only while a sub-screen is open; on the tabs it is null.
        appState.backHandler = route.isEmpty() ? null : home;
        UpdateStatus update = (UpdateStatus) Ui.collect(c, UpdateManager.updateState).getValue();
        boolean permission = (Boolean) Ui.collect(c, vm.getNeedsInstallPermission()).getValue();
        boolean updating = (Boolean) Ui.collect(c, vm.getUpdating()).getValue();
        // The permission overlay outranks the update overlay, and the update overlay needs both
        // updating and a non-null status. For example, updating true with no status falls through
        // to the route.
        String screen = permission ? "#permission" : updating && update != null ? "#update" : route;
        // Keying the group by the screen's hash replaces the whole subtree when the screen
        // changes, instead of reusing slots across screens.
        c.startReplaceGroup(screen.hashCode());
        Ui.open(c, "screen");
        if (permission) {
            overlay(c, new ScreenContentLambda2(vm, colors, new LauncherHandle((Context) vm.getApplication()), 6));
        } else if (updating && update != null) {
            overlay(c, new ScreenContentLambda2(vm, colors, update, 5));
        } else if (route.isEmpty()) {
            Ui.open(c, "tabs");
            // Each tab's checked mark compares the tab state with that tab's own key, "vpn" or ""
            // for settings.
            Ui.leaf(c, "tab", "VPN", (Action) Ui.remember(c, () -> new ValueSupplier(tab, 6))).checked = "vpn".equals(tab.getValue());
            Ui.leaf(c, "tab", "Настройки", (Action) Ui.remember(c, () -> new ValueSupplier(tab, 7))).checked = "".equals(tab.getValue());
            Ui.close(c);
            // Remembered once, this setter writes the shared theme cell and also saves prefs
            // "theme".
            Object setTheme = Ui.remember(c, () -> new StateSetter(theme(), 3));
            boolean main = "vpn".equals(tab.getValue());
            c.startReplaceGroup(main ? 1 : 2);
            // The main tab gets the tab value and body kind 0, and settings gets the theme setter
            // and kind 1. Group keys 1 and 2 keep the two bodies' slots apart.
            new TextParamLambda(vm, route, navigate, appState, main ? tab.getValue() : setTheme, 0, main ? 0 : 1).invoke(c, 0);
            c.endGroup(false);
        } else {
            Ui.leaf(c, "button", "← Назад", home);
            subScreen(vm, route, navigate, appState, colors, c);
        }
        Ui.close(c);
        c.endGroup(false);
    }

    private static void overlay(ComposeContext c, TriFunction body) {
        Ui.open(c, "overlay");
        Ui.content(c, body);
        Ui.close(c);
    }

    private static void subScreen(VpnViewModel vm, String route, ActionHandler navigate, AppState appState, AppColors colors, ComposeContext c) {
        switch (route) {
            case "flock": {
                Object stats = Ui.collect(c, vm.getStats()).getValue();
                // Keys 21 and 22 separate the loading layout from the loaded one, so neither
                // reuses the other's slots.
                c.startReplaceGroup(stats == null ? 21 : 22);
                if (stats == null) {
                    // Wrapping the reload in Ui.remember ties it to a remembered slot, so it is
                    // requested when the loading layout first appears rather than on every pass
                    // while stats is null.
                    Ui.remember(c, () -> { UiTasks.reloadStats(vm); return Boolean.TRUE; });
                    Ui.item(c, new SupportItemContent(colors, 1));
                } else {
                    Ui.item(c, new ScreenContentLambda2(vm, colors, stats, 0));
                    Ui.item(c, new SupportItemContent(colors, 3));
                    // Each achievement is a (title, text, earned) triple. The title becomes the
                    // row text, earned sets its checked mark, and the text becomes a child line.
                    for (Object a : ((ServerSummary) stats).achievements) {
                        kotlin.Triple t = (kotlin.Triple) a;
                        UiNode row = Ui.open(c, "row");
                        row.text = (String) t.getFirst();
                        row.checked = (Boolean) t.getThird();
                        Ui.text(c, (String) t.getSecond(), null);
                        Ui.close(c);
                    }
                    Ui.item(c, new SupportItemContent(colors, 4));
                }
                c.endGroup(false);
                break;
            }
            case "keys": {
                Ui.remember(c, () -> { UiTasks.loadKeys(vm); return Boolean.TRUE; });
                Ui.item(c, new SupportItemContent(colors, 0));
                KeysStats keys = (KeysStats) Ui.collect(c, UiTasks.keys).getValue();
                // Three layouts: 23 while keys is null, 24 when the list is empty, and 25 with one
                // row per (string, Long) key pair.
                c.startReplaceGroup(keys == null ? 23 : keys.keys.isEmpty() ? 24 : 25);
                if (keys == null) {
                    Ui.item(c, new SupportItemContent(colors, 1));
                } else if (keys.keys.isEmpty()) {
                    Ui.item(c, new SupportItemContent(colors, 2));
                } else {
                    for (Object k : keys.keys) {
                        Pair p = (Pair) k;
                        Ui.content(c, new ComposeLambda2((String) p.getFirst(), (Long) p.getSecond(), ModifierCompanion.INSTANCE, 0));
                    }
                }
                c.endGroup(false);
                // Devices are listed after the group in every case, so they show even while keys
                // are still loading.
                for (Object o : (List) Ui.collect(c, UiTasks.devices).getValue()) {
                    KeyDevice d = (KeyDevice) o;
                    UiNode row = Ui.open(c, "device");
                    row.text = d.name;
                    // The detail line holds platform and app version, plus " · " and lastSeenAt
                    // only when lastSeenAt is set.
                    Ui.text(c, d.platform + " " + d.appVersion + (d.lastSeenAt != null ? " · " + d.lastSeenAt : ""), null);
                    Ui.close(c);
                }
                break;
            }
            case "locations":
                locations(vm, appState, colors, c);
                break;
            case "apps":
                appPicker(vm, navigate, colors, c);
                break;
            case "qr": {
                // The share text comes straight from prefs "bundle"; with no stored value, only
                // the hint text is shown.
                String key = TaggedValues.prefs.getString("bundle", null);
                Ui.leaf(c, "text", key != null ? "Ключ готов: покажи QR или отправь его другу." : "Ключа пока нет — добавь его через «Сканировать QR».", null);
                if (key != null) {
                    c.startReplaceGroup(26);
                    Ui.leaf(c, "button", "Поделиться", (Action) Ui.remember(c, key, () -> new VpnScreensKt.Call(appState.share, key)));
                    c.endGroup(false);
                }
                break;
            }
            // Every route not matched above, "tariffs" included, lands here and offers the tariffs
            // page in the browser.
            default:
                Ui.leaf(c, "text", "Тарифы", null);
                Ui.leaf(c, "button", "Открыть в браузере", (Action) Ui.remember(c, () -> new VpnScreensKt.Call(appState.open, UiConstants.link("/tariffs"))));
                break;
        }
    }

    /** The locations list: the toggle row, a search field, "auto", the locations, then the reserve and backup ones. */
    private static void locations(VpnViewModel vm, AppState appState, AppColors colors, ComposeContext c) {
        StateCell checking = Ui.collect(c, vm.getChecking());
        Ui.item(c, new ScreenContentLambda2((Object) vm, colors, checking, 2));
        Ui.content(c, new BooleanContentLambda((Boolean) checking.getValue(), (Action) Ui.remember(c, () -> new OwnerAction(vm, 4)), 0, 1));
        Ui.leaf(c, "button", "Обновить список", (Action) Ui.remember(c, () -> Ui.action(vm::refreshLocations)));
        String notice = (String) Ui.collect(c, vm.getNotice()).getValue();
        // Groups 16 and 17 separate the cases with and without a notice; the text appears only
        // when it is non-empty.
        Ui.group(c, notice.isEmpty() ? 16 : 17, () -> { if (!notice.isEmpty()) Ui.text(c, notice, null); });
        StateCell query = Ui.state(c, "");
        // StateSetter kind 9 writes each keystroke into query, which recomposes the filtered
        // lists.
        inputField((String) query.getValue(), (ActionHandler) Ui.remember(c, () -> new StateSetter(query, 9)), "Поиск", false, false, false, c, 0, 0);
        AccessState access = (AccessState) Ui.collect(c, vm.getProfile()).getValue();
        List all = access != null ? access.getLocations() : new ArrayList();
        // The query is trimmed and lower-cased. An empty query matches every title because
        // contains("") is true.
        String q = ((String) query.getValue()).trim().toLowerCase();
        List<ItemInfo> main = new ArrayList<>();
        List<ItemInfo> reserve = new ArrayList<>();
        for (Object o : all) {
            ItemInfo info = (ItemInfo) o;
            // A matching location goes to reserve when it is a backup or its kind is "reserve",
            // and to main otherwise. For example, query "fin" keeps "Finland" and drops "Germany".
            if (info.title.toLowerCase().contains(q)) (info.isBackup || "reserve".equals(info.kind) ? reserve : main).add(info);
        }
        StateCell selected = Ui.collect(c, vm.getLocationId());
        // pick is shared by the main rows and the reserve rows, so both kinds of row select a
        // location through the same handler.
        ActionHandler pick = (ActionHandler) Ui.remember(c, vm, () -> new ValueHandler(vm, appState, 4));
        Ui.item(c, new BankMenuContent(main, (ActionHandler) Ui.remember(c, vm, () -> new ValueHandler(vm, appState, 1)), selected, colors,
                (ActionHandler) Ui.remember(c, () -> new ValueHandler(vm, appState, 3))));
        // Group 11 means there are no locations at all, 12 means the search matched none, and 13
        // means something matched and no message is added.
        c.startReplaceGroup(all.isEmpty() ? 11 : main.isEmpty() && reserve.isEmpty() ? 12 : 13);
        if (all.isEmpty()) {
            Ui.item(c, new SupportItemContent(colors, 6));
        } else if (main.isEmpty() && reserve.isEmpty()) {
            Ui.item(c, new SupportItemContent(colors, 7));
        }
        c.endGroup(false);
        Ui.items(c, main.size(), (scope, index, composer, changed) -> {
            ItemInfo info = main.get((Integer) index);
            // A row is marked selected when its id equals the collected location id, read as a
            // Number and compared as an int.
            VpnScreensKt.ServerRow(Checks.composableLambda(1854694784, new ItemTitleContent(info, 0), composer), info.title, "",
                    info.id == ((Number) selected.getValue()).intValue(), false, true, new ItemClickAction(pick, info, 0), CollectionsKt.emptyList(), null, null, null,
                    Checks.composableLambda(-1759128616, new ItemStatsContent(info, colors, 0), composer), (ComposeContext) composer, 6, 1808);
            return null;
        });
        if (!reserve.isEmpty()) {
            c.startReplaceGroup(14);
            // access is non-null here: a non-empty reserve list needs a non-empty all list, which
            // comes only from a profile.
            Subscription sub = (Subscription) (Object) access.getSubscription();
            // Bytes left count only when a positive limit is set. For example, a 10 GB limit with
            // 3 GB used leaves 7 GB, while no subscription or a zero limit gives 0.
            long left = sub != null && sub.limitBytes > 0 ? sub.limitBytes - sub.usedBytes : 0L;
            // With no main locations, the reserve block uses header kind 8 and item kind 0;
            // otherwise it uses header kind 5 and item kind 1.
            Ui.item(c, new SupportItemContent(colors, main.isEmpty() ? 8 : 5));
            Ui.items(c, reserve.size(), new DataItemContent(reserve, pick, left, colors, selected, main.isEmpty() ? 0 : 1));
        } else {
            c.startReplaceGroup(15);
        }
        c.endGroup(false);
    }

    /** The app picker: category chips, every launchable app with a switch, and "Готово". */
    private static void appPicker(VpnViewModel vm, ActionHandler navigate, AppColors colors, ComposeContext c) {
        // chosen is the shared set kept in prefs "apps", while picked and pickedList are this
        // screen's own remembered states.
        StateCell chosen = apps();
        StateCell picked = Ui.state(c, new LinkedHashMap<>());
        StateCell pickedList = Ui.state(c, new ArrayList<>());
        List installed = VpnScreensKt.installedApps((Context) vm.getApplication(), null);
        Map<String, String> labels = new LinkedHashMap<>();
        for (Object o : installed) labels.put((String) ((Pair) o).getFirst(), (String) ((Pair) o).getSecond());
        // The selection is remembered, so it keeps the labels map from the first composition.
        CategorySelection selection = (CategorySelection) Ui.remember(c, () -> new CategorySelection(labels));
        Map map = (Map) picked.getValue();
        Ui.open(c, "flow");
        Ui.content(c, new BankMenuContent(colors, map, selection, picked, pickedList));
        Ui.close(c);
        Set current = (Set) chosen.getValue();
        for (Object o : installed) {
            String pkg = (String) ((Pair) o).getFirst();
            UiNode row = Ui.open(c, "row");
            row.text = (String) ((Pair) o).getSecond();
            row.onClick = new CategoryToggle(Arrays.asList(pkg), selection, map, picked, pickedList);
            // A switch is on when the package is already in the saved set or has been picked on
            // this screen.
            Ui.content(c, new BooleanContentLambda(current.contains(pkg) || map.containsKey(pkg), row.onClick, 0, 0));
            Ui.close(c);
        }
        // navigate must be a StateSetter here, because the cast reads its route state to hand to
        // the done action.
        Object route = ((StateSetter) navigate).state;
        // pickedList's value is read now, at composition, and passed on together with the route
        // and the saved app set.
        Action done = new TaskRunnable(pickedList.getValue(), route, (Object) chosen, 5);
        // The new app set re-applies to a running VPN, as a tap on an app row does.
        primaryButton("Готово", false, Ui.action(() -> { done.invoke(); vm.syncStatus(true); }), c, 0, 2);
    }

    /**
     * Ends the app picker: the bypass apps become newApps (kept in prefs "apps") and the picker
     * closes (closeValue defaults to "", the tabs, when bit 4 of defaults is set).
     */
    public static Object update(Object picker, Object apps, Object closeValue, Object newApps, int defaults) {
        ((WritableState) apps).setValue(new HashSet<>((Set) newApps));
        // The state and prefs each get their own HashSet copy of newApps, so neither shares an
        // instance with the caller.
        TaggedValues.prefs.edit().putStringSet("apps", new HashSet<>((Set) newApps)).apply();
        ((WritableState) picker).setValue((defaults & 4) != 0 ? "" : closeValue);
        return Unit.INSTANCE;
    }

    /** A small tag next to the wordmark. */
    public static void ThemedText(String text, long color, long background, ComposeContext c, int changed) {
        Ui.leaf(c, "badge", text, null);
    }

    /** The small mascot logo at the start of the header row. */
    public static void beginRowContent(int changed, ComposeContext c) {
        Ui.leaf(c, "icon:logo", null, null);
    }

    /** The mascot in the given mood; a tap runs onClick. */
    public static void actionButton(String mood, int size, boolean animate, Action onClick, ComposeContext c, int changed, int defaults) {
        // The mood becomes part of the node kind, as in "mascot:love".
        Ui.leaf(c, "mascot:" + mood, null, onClick);
    }

    /** A one-line text field; placeholder is its text while empty. */
    public static void inputField(String value, ActionHandler onValueChange, String placeholder, boolean a, boolean b, boolean d, ComposeContext c, int changed, int defaults) {
        // The node keeps the placeholder in text and the current value in value, and its change
        // handler receives each edit.
        UiNode field = Ui.open(c, "input");
        field.text = placeholder;
        field.value = value;
        field.onValueChange = onValueChange;
        Ui.close(c);
    }

    public static void primaryButton(String text, boolean busy, Action onClick, ComposeContext c, int changed, int defaults) {
        Ui.leaf(c, "button", text, onClick);
    }

    /** Stripe index of count equal horizontal stripes, in color. */
    public static void drawStripe(PaintScope canvas, int count, int index, long color) {
        // getSize packs two floats into one long: the width's bits in the high 32 and the height's
        // in the low 32.
        long size = canvas.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        // Each stripe's height is the total divided by count. For example, a height of 300 with
        // count 3 gives 100, so index 1 spans y 100 to 200.
        float height = Float.intBitsToFloat((int) size) / count;
        // The offset packs x 0 into the high half and y index*height into the low half. The size
        // packs the full width with one stripe's height, in the same layout getSize uses.
        PaintScope.drawRect(canvas, color, (long) Float.floatToRawIntBits(index * height) & 0xffffffffL,
                (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, 120);
    }
}
