package unnamed

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.VpnService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/** At start: the stored session (key or account) is refreshed from the server. */
suspend fun restoreSession(vm: VpnViewModel) {
    if (vm.isConnected.value) VpnViewModel.refreshBundle(vm)
}

/**
 * 0: a downloaded required update opens the update screen. 1: once per process, the VPN the user
 * left on is brought back up (when consent is granted). 3: while a session exists, it is refreshed
 * every 5 minutes.
 */
suspend fun startupCheck(vm: VpnViewModel, kind: Int) {
    when (kind) {
        0 -> UpdateManager.updateState.first { it?.phase == UpdateState.READY && it.update.level == "required" }
            .let { vm.updating.value = true }
        1 -> {
            if (!vm.autoConnectDone.compareAndSet(false, true)) return
            val app = vm.getApplication<Application>()
            if (!prefs.getBoolean("on", false) || VpnStatus.status.value != "idle" || VpnService.prepare(app) != null) return
            withTimeoutOrNull(20_000) { vm.profile.first { it != null } } ?: return
            vm.reconnecting.value = true
            try {
                val route = vm.selectRoute() ?: return
                if (VpnStatus.status.value == "idle") startTunnel(vm, route, false)
            } finally {
                vm.reconnecting.value = false
            }
        }
        else -> while (vm.isConnected.value) {
            delay(300_000)
            if (vm.isConnected.value) VpnViewModel.refreshBundle(vm)
        }
    }
}

private fun startTunnel(vm: VpnViewModel, route: kotlin.Pair<String, String>, reopen: Boolean) {
    prefs.edit().putString("cfg", route.first).putString("lastName", route.second).putBoolean("on", true).apply()
    VpnUpdateHelper.startVpn(vm.getApplication<Application>(), route.first, route.second, reopen)
}

/** Applies changed settings to the running tunnel; silent keeps a failure off the screen. */
suspend fun syncTask(vm: VpnViewModel, silent: Boolean, attempt: Int) {
    val before = vm.errorMessage.value
    val route = vm.selectRoute()
    if (route == null) {
        if (silent) vm.errorMessage.value = before
        return
    }
    if (VpnStatus.status.value != "idle" && VpnStatus.status.value != "error") startTunnel(vm, route, true)
}

/** POST /api/events: a diagnostic event; failures are dropped. */
suspend fun logEventTask(vm: VpnViewModel, title: String, result: String, details: String) {
    runCatching { apiRequest("POST", "/api/events", JSONObject().put("title", title).put("result", result).put("details", details)) }
}

/** The view model's coroutine bodies by kind; 6 refreshes the location list. */
suspend fun VpnStartCoroutine(vm: VpnViewModel, kind: Int) {
    if (kind == 6) vm.refreshNodeList()
}

/**
 * App-wide update worker: resumes a waiting download now, when the network changes (it may now be an
 * allowed one), when the tunnel comes up, and every 30 min.
 */
class UpdateWorker(kind: Int, completion: Any?, arity: Int) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            UpdateManager.appContext?.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(
                object : ConnectivityManager.NetworkCallback() {
                    override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) =
                        UpdateManager.startDownloadIfNeeded(false)
                })
        }
        scope.launch { VpnStatus.status.collect { if (it == "connected") UpdateManager.startDownloadIfNeeded(false) } }
        while (scope.isActive) {
            UpdateManager.startDownloadIfNeeded(false)
            delay(1_800_000)
        }
    }
}

/** What the UI observes: the tunnel state and the recent events. */
class UiStore {
    @JvmField val status = MutableStateFlow("idle")
    @JvmField val events = MutableStateFlow<List<String>>(emptyList())
}
class StatusFeed(@JvmField val flow: Flow<String>)
class EventFeed(@JvmField val flow: Flow<String>)

suspend fun collectStatus(store: UiStore, feed: StatusFeed) = feed.flow.collect { store.status.value = it }
suspend fun collectEvents(store: UiStore, feed: EventFeed) = feed.flow.collect { store.events.value = (store.events.value + it).takeLast(50) }
