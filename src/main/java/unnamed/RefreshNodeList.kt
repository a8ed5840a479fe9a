/*
 * Refreshes the node list and, when the first download leaves hasActiveKey true while no
 * connection is up, retries the download through a short-lived tunnel to a saved node. Only one
 * call runs at a time, and busy stays true while it runs. The fallback selects the saved node with
 * routing mode AUTO, persists it under "loc", starts the VPN, polls the status, downloads again
 * once connected and always stops the VPN afterwards. The outer finally restores the previous
 * location and routing mode and clears both flags.
 */
package unnamed

import kotlinx.coroutines.delay
import vpn.vasya.app.VasyaVpnService

/** Refreshes the node list; if that fails, retries through a saved node, then restores the previous selection and route mode. */
internal suspend fun VpnViewModel.refreshNodeList() {
    // A concurrent caller returns here without entering the try, so its finally cannot clear the
    // flags of the call already running.
    if (!refreshRunning.compareAndSet(false, true)) return
    busy.value = true
    val previousPickId = locationId.value
    val previousRouteMode = routingMode.value
    try {
        notice.value = "Обновляю список…"
        val s = VpnStatus.status.value
        // The status is read before the first download, and this local busy shadows the busy
        // property.
        val busy = s == "connected" || s == "connecting"
        VpnViewModel.refreshBundle(this)
        if (!hasActiveKey.value) {
            notice.value = "Список обновлён"
            return
        }
        if (busy) {
            notice.value = "Через текущее подключение список не обновился"
            return
        }
        // Saved nodes with endpoints come first; otherwise the first enabled stored server with
        // endpoints whose kind is neither "reserve" nor "whitelist" is used.
        val pinned = TaggedValues.loadNodes().firstOrNull { it.endpoints.isNotEmpty() }
            ?: VpnViewModel.getStoredBundle()?.servers?.firstOrNull { n ->
                n.kind != "reserve" &&
                    n.kind != "whitelist" &&
                    n.enabled && n.endpoints.isNotEmpty()
            }
        if (pinned == null) {
            notice.value = "Сайт не открылся, сохранённых нод нет"
            return
        }
        val pinnedId = pinned.id
        notice.value = "Сайт не открылся — обновляю через сохранённую ноду"
        var state = profile.value
        if (state == null) {
            state = VpnViewModel.getStoredBundle()?.toAccessState(null)
                ?: run {
                    notice.value = "Нет сохранённого списка"
                    return
                }
        }
        if (state.locations.none { it.id == pinnedId }) {
            // The node is prepended only when its id is missing, so it is never listed twice.
            state = state.copy(locations = listOf(pinned) + state.locations)
        }
        profile.value = state
        locationId.value = pinnedId
        TaggedValues.prefs.edit().putInt("loc", pinnedId).apply()
        routingMode.value = RoutingMode.AUTO

        val route = selectRoute()
        if (route == null) {
            notice.value = errorMessage.value.ifEmpty { "Сохранённая нода не открылась" }
            return
        }
        VasyaVpnService.startVpn(getApplication(), route.first, route.second, background = false)
        // The wait lasts at most 20 000 ms in 400 ms steps, and "idle" or "error" ends it early
        // with ok still false.
        val deadline = System.currentTimeMillis() + 20_000
        var ok = false
        try {
            while (System.currentTimeMillis() < deadline) {
                val st = VpnStatus.status.value
                if (st == "connected") {
                    ok = true
                    break
                }
                if (st == "idle" || st == "error") break
                delay(400)
            }
            if (ok) {
                delay(1200)
                VpnViewModel.refreshBundle(this)
            }
        } finally {
            // The temporary connection is stopped whether or not the download ran, also when the
            // wait is cancelled or the download throws.
            VasyaVpnService.stopVpn(getApplication())
        }
        notice.value = when {
            !ok -> "Сохранённая нода не ответила"
            hasActiveKey.value -> "Список не обновился"
            else -> "Список обновлён"
        }
    } finally {
        // The profile keeps any node prepended above.
        locationId.value = previousPickId
        TaggedValues.prefs.edit().putInt("loc", previousPickId).apply()
        routingMode.value = previousRouteMode
        busy.value = false
        refreshRunning.set(false)
    }
}
