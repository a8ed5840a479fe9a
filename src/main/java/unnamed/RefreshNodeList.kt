package unnamed

import vpn.vasya.app.VasyaVpnService

/** Refreshes the node list; if that fails, retries through a saved node, then restores the previous selection and route mode. */
private suspend fun VpnViewModel.refreshNodeList() {
    // A second call returns here, before the try, so it never resets the flag the running refresh
    // owns.
    if (!refreshRunning.compareAndSet(false, true)) return
    dataLoading.value = true
    val previousPickId = selectedPickId.value
    val previousRouteMode = routeMode.value
    try {
        noticeText.value = "Обновляю список…"
        val s = VpnStatus.state.value
        // Read before the download, so it reflects whether that download went through an active
        // connection.
        val busy = s == "connected" || s == "connecting"
        downloadBundle()
        // hasAccess being false counts as a successful update.
        if (!hasAccess.value) {
            noticeText.value = "Список обновлён"
            return
        }
        if (busy) {
            noticeText.value = "Через текущее подключение список не обновился"
            return
        }
        // A tagged node with children wins; otherwise the first visible bundle node with children
        // that is not reserve or whitelist.
        val pinned = TaggedValues.loadNodes().firstOrNull { it.children.isNotEmpty() }
            ?: getStoredBundle()?.nodes?.firstOrNull { n ->
                n.type != "reserve" &&
                    n.type != "whitelist" &&
                    !n.hidden && n.children.isNotEmpty()
            }
        if (pinned == null) {
            noticeText.value = "Сайт не открылся, сохранённых нод нет"
            return
        }
        val pinnedId = pinned.id
        noticeText.value = "Сайт не открылся — обновляю через сохранённую ноду"
        var state = profile.value
        if (state == null) {
            state = getStoredBundle()?.restore(null)
                ?: run {
                    noticeText.value = "Нет сохранённого списка"
                    return
                }
        }
        // Prepended when absent so the selection by pinnedId can resolve.
        if (state.nodes.none { it.id == pinnedId }) {
            state = state.copy(nodes = listOf(pinned) + state.nodes)
        }
        profile.value = state
        selectedPickId.value = pinnedId
        TaggedValues.prefs.edit().putInt("loc", pinnedId).apply()
        routeMode.value = RouteMode.AUTO

        val route = selectRoute()
        if (route == null) {
            noticeText.value = errorText.value.ifEmpty { "Сохранённая нода не открылась" }
            return
        }
        VasyaVpnService.startVpn(appContext(), route.address, route.token, background = false)
        // Waits up to 20 s, polling every 400 ms, and gives up early on idle or error.
        val deadline = System.currentTimeMillis() + 20_000
        var ok = false
        while (System.currentTimeMillis() < deadline) {
            val st = VpnStatus.state.value
            if (st == "connected") {
                ok = true
                break
            }
            if (st == "idle" || st == "error") break
            UiHelpers.delayCoroutine(400)
        }
        if (ok) {
            UiHelpers.delayCoroutine(1200)
            downloadBundle()
        }
        // The temporary connection is stopped whether or not the download ran.
        VasyaVpnService.stopVpn(appContext())
        noticeText.value = when {
            !ok -> "Сохранённая нода не ответила"
            hasAccess.value -> "Список не обновился"
            else -> "Список обновлён"
        }
    } finally {
        // Runs on every exit, including early returns, putting back the selection, the saved "loc"
        // and the route mode.
        selectedPickId.value = previousPickId
        TaggedValues.prefs.edit().putInt("loc", previousPickId).apply()
        routeMode.value = previousRouteMode
        dataLoading.value = false
        refreshRunning.set(false)
    }
}
