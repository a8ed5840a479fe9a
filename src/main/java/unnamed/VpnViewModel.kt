/*
 * Keeps a VPN client's screen state as StateFlows, seeded from TaggedValues.prefs, and runs the
 * actions that change that state. handleQrText checks a scanned license key, stores its bundle and
 * nodes, and marks the session connected. refreshBundle, in the companion, replaces the profile
 * with server state, or with one built from the stored bundle when the server cannot be used.
 * selectRoute reads profile and locationId to build an Xray config and a label. clearSession and
 * handleRefreshError reset what the other methods stored, so the prefs keys "bundle", "cfg", "loc"
 * and "via" are shared by all of them.
 */
package unnamed

import android.app.Application
import android.os.Build
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.Result

class VpnViewModel(app: Application) : ViewModelBase(app), AppViewModel {
    val loading    = MutableStateFlow<AccessState?>(null)
    val dialogShown = MutableStateFlow(false)
    /**
     * True at start when either a stored secret or a stored bundle exists, so a saved session
     * counts as connected before any network call.
     */
    val isConnected = MutableStateFlow(TaggedValues.loadSecret() != null || TaggedValues.prefs.getString("bundle", null) != null)

    val profile = MutableStateFlow<AccessState?>(null)
    val hasActiveKey = MutableStateFlow(false)
    val busy = MutableStateFlow(false)
    val errorMessage = MutableStateFlow("")
    /**
     * Defaults to -1 when nothing is saved; findSelectedLocation then matches only a location
     * whose id is -1, so selectRoute normally takes the automatic path.
     */
    val locationId = MutableStateFlow(TaggedValues.prefs.getInt("loc", -1))

    val routingMode = MutableStateFlow(RoutingMode.AUTO)
    val connectionState = MutableStateFlow(ConnectionState.IDLE)
    val checking = MutableStateFlow(false)
    /**
     * Parses the comma-separated "favs" pref and drops any part that is not an integer: "3,x,7"
     * gives [3, 7], and an empty pref gives an empty list.
     */
    val favorites = MutableStateFlow(TaggedValues.prefs.getString("favs", "")!!.split(',').mapNotNull { it.toIntOrNull() })
    val traffic = MutableStateFlow(Pair(0L, 0L))
    val stats = MutableStateFlow<GameStats?>(null)
    val qrStatus = MutableStateFlow("")
    val via       = MutableStateFlow(TaggedValues.prefs.getString("via", null) ?: "key")
    val selectedServer = MutableStateFlow<Pair<String, String>?>(null)
    val statusText = MutableStateFlow("")
    val needsInstallPermission = MutableStateFlow(false)
    val updating = MutableStateFlow(false)
    val reconnecting = MutableStateFlow(false)
    val autoConnectDone = AtomicBoolean(false)
    val notice = MutableStateFlow("")
    val refreshRunning = AtomicBoolean(false)
    /**
     * startupCheck with 3 is launched through startPolling only for a saved session; the other
     * three coroutines start every time and run concurrently, so their order is not fixed.
     */
    init {
        if (isConnected.value) startPolling()
        viewModelScope.launch { restoreSession(this@VpnViewModel) }
        viewModelScope.launch { startupCheck(this@VpnViewModel, 0) }
        viewModelScope.launch { startupCheck(this@VpnViewModel, 1) }
    }

    fun refreshLocations() {
        viewModelScope.launch { VpnStartCoroutine(this@VpnViewModel, 6) }
    }

    fun setLocation(id: Int) {
        locationId.value = id
        TaggedValues.prefs.edit().putInt("loc", id).apply()
    }

    fun startPolling(): Job {
        return viewModelScope.launch { startupCheck(this@VpnViewModel, 3) }
    }

    fun syncStatus(silent: Boolean) {
        // Returns without launching anything while the VPN status is "idle" or "error".
        if (VpnStatus.status.value == "idle" || VpnStatus.status.value == "error") return
        viewModelScope.launch { syncTask(this@VpnViewModel, silent, 0) }
    }

    /**
     * A parse failure sets errorMessage and qrStatus and stops before anything is stored.
     */
    fun handleQrText(text: String) {
        val bundle = try {
            LicenseBundle.verifier.parseLicenseKey(text)
        } catch (e: Exception) {
            errorMessage.value = e.message ?: ""; qrStatus.value = "Хм, это не мой QR"; return
        }
        val srvs = bundle.servers
        // expiresAt is in seconds and is scaled to milliseconds, so expiresAt 1700000000 is
        // compared as 1700000000000 ms; a key expiring at this very moment is refused.
        if (bundle.expiresAt * 1000 <= System.currentTimeMillis()) {
            errorMessage.value = "Срок этого ключа закончился — попроси свежий QR."; return
        }
        TaggedValues.saveBundle(bundle.raw)
        TaggedValues.saveNodes(srvs)
        // The key's own state becomes the profile only when no secret is stored; otherwise the
        // current profile is kept and only the bundle and nodes change.
        if (TaggedValues.loadSecret() == null) {
            profile.value = bundle.toAccessState()
            hasActiveKey.value = true
        }
        isConnected.value = true; errorMessage.value = ""
        qrStatus.value = "Ключ принят! Вася знает ${srvs.size} ${Pluralizer.pluralize(srvs.size, "дорогу","дороги","дорог")}"
        startPolling()
    }

    fun logEvent(title: String, result: String, details: String) {
        viewModelScope.launch { logEventTask(this@VpnViewModel, title, result, details) }
    }

    /**
     * Any failure, including a response that is not a JSONObject, is returned as a failed Result;
     * refreshBundle ignores that Result.
     */
    suspend fun loadGameStats(): Result<Unit> = runCatching {
        val r = ApiClient.requestGet("/api/game") as JSONObject
        val ach = r.optJSONArray("achievements")
        stats.value = GameStats(r.optInt("fish"), r.optInt("streak"), r.optBoolean("checkedInToday"),
            buildList { for (i in 0 until (ach?.length() ?: 0)) {
                val a = ach!!.getJSONObject(i)
                add(Triple("${a.optString("emoji")} ${a.optString("title")}", a.optString("text"), !a.isNull("earnedAt")))
            }}, r.optJSONObject("rules")?.optInt("checkin", 1) ?: 1)
    }

    suspend fun selectRoute(): Pair<String, String>? {
        val st = profile.value
        val subStatus = st?.subscription
        // A missing or inactive subscription stops the route here; the traffic message is chosen
        // when a positive limit is used up, e.g. limit 50 and used 50.
        if (subStatus == null || !subStatus.active) {
            errorMessage.value = when {
                subStatus != null && subStatus.limit > 0 && subStatus.used >= subStatus.limit ->
                    "Гигабайты закончились — докупи в кабинете."
                else -> "Доступ закончился — продли его, чтобы подключиться."
            }
            return null
        }
        // st cannot be null here, because a non-null subscription was read from it.
        val locations = st!!.locations
        if (locations.isEmpty()) {
            errorMessage.value = "Локации пока недоступны. Попробуй через минуту."
            return null
        }

        val selected = findSelectedLocation()
        // A null selection means automatic mode; only an explicitly chosen but disabled location
        // ends here.
        if (selected?.enabled == false) {
            errorMessage.value = "Гигабайты резервного канала закончились — докупи в кабинете или выбери обычную локацию."
            return null
        }
        // Automatic mode first takes enabled, non-full locations that are neither "whitelist" nor
        // "reserve", then falls back to allowing "whitelist"; reserve and full locations never
        // enter this list.
        val candidates = selected?.let { listOf(it) }
            ?: (locations.filter { it.kind != "whitelist" && it.kind != "reserve" && !it.isFull && it.enabled }
                .ifEmpty { locations.filter { it.enabled && it.kind != "reserve" && !it.isFull } })

        val routes = candidates.flatMap { location -> location.endpoints.map { Pair(location, it) } }
        // Because the automatic list excludes reserve and full locations, the relay path runs only
        // for an explicitly selected reserve or full location.
        val isReserve = candidates.size == 1 && (candidates.first().kind == "reserve" || candidates.first().isFull)
        val chosen = if (!isReserve) {
            // The direct path closes any open relay and keeps only endpoints whose protocol is in
            // Pluralizer.supportedProtocols, which may leave none.
            ReserveRelay.close()
            routes.filter { it.second.protocol in Pluralizer.supportedProtocols }
        } else {
            // The reserve channel is reached through a local SOCKS relay
            val tunnel = try { withContext(Dispatchers.IO) { reserveChannel(candidates) } } catch (e: Exception) {
                errorMessage.value = e.message ?: "Резервный канал недоступен"
                return null
            }
            val port = try { withContext(Dispatchers.IO) { tunnel.startProxy() } } catch (e: Exception) {
                errorMessage.value = e.message ?: "Резервный канал не открылся"
                return null
            }
            val location = candidates.first()
            // The relay is given to the config as a SOCKS endpoint on loopback at the port
            // returned by startProxy.
            val relay = ServerCredentials("socks", "127.0.0.1", port, "", "", "", "", "", "/", "chrome", "", "", "")
            listOf(Pair(location, relay))
        }
        if (chosen.isEmpty()) {
            errorMessage.value = "Эта локация сейчас недоступна — выбери «Авто» или другую."
            return null
        }
        errorMessage.value = ""
        val random = SecureRandom()
        // The port is nextInt(40000) + 20000, so it falls in 20000..59999; the two random strings
        // are passed lengths 12 and 24.
        val inbound = InboundAuth(random.nextInt(40000) + 20000, RandomStrings.generate(random, 12), RandomStrings.generate(random, 24))
        val ruDirect = TaggedValues.prefs.getBoolean("ruDirect", false)
        // The "dd" list is split into non-IP entries and IP entries, while only the non-IP entries
        // of "pd" are kept, in the order RoutingRules expects.
        val rules = RoutingRules(ruDirect,
            TaggedValues.loadList("dd").filter { !TaggedValues.isIpAddress(it) },
            TaggedValues.loadList("pd").filter { !TaggedValues.isIpAddress(it) },
            TaggedValues.loadList("dd").filter { TaggedValues.isIpAddress(it) })
        // A stored DNS name missing from DnsServers.presets becomes null and then "cloudflare".
        val dns = TaggedValues.prefs.getString("dns", "cloudflare")!!.takeIf { DnsServers.presets.containsKey(it) }
        val config = XrayConfigBuilder.buildConfig(chosen, inbound, rules, !isReserve, dns ?: "cloudflare")
        val label = selected?.name
            ?: "Авто · ${candidates.size} ${Pluralizer.pluralize(candidates.size, "локация", "локации", "локаций")}"
        return Pair(config, label)
    }

    fun findSelectedLocation() = profile.value?.locations?.firstOrNull { it.id == locationId.value }

    /**
     * Stops the VPN, then removes the secret, "cfg" and the bundle and resets "via" to "key", so
     * isConnected starts false on the next launch.
     */
    fun clearSession() {
        VpnUpdateHelper.stopVpn(getApplication<Application>())
        TaggedValues.saveSecret(null)
        TaggedValues.prefs.edit().putString("cfg", null).apply()
        TaggedValues.saveBundle(null)
        TaggedValues.prefs.edit().putString("via", "key").apply()
        profile.value = null
        stats.value = null
        isConnected.value = false; hasActiveKey.value = false; via.value = "key"
        selectedServer.value = null
    }

    /**
     * On Android 8 and later, without permission to install packages, this only raises
     * needsInstallPermission.
     */
    fun installUpdate() {
        val ctx = getApplication<Application>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !ctx.packageManager.canRequestPackageInstalls()) {
            needsInstallPermission.value = true; return
        }
        needsInstallPermission.value = false
        val appCtx = UpdateManager.appContext ?: return
        val state = UpdateManager.updateState.value ?: return
        val u = state.update
        // Only a READY or INSTALLING update goes on; a file whose length differs from the expected
        // size is downloaded again from WAITING.
        if (state.state != UpdateState.READY && state.state != UpdateState.INSTALLING) return
        val file = UpdateManager.apkFile(u)
        if (file.length() != u.size) {
            UpdateManager.publishProgress(u, UpdateState.WAITING, 0)
            UpdateManager.startDownloadIfNeeded(true); return
        }
        UpdateManager.publishProgress(u, UpdateState.INSTALLING, u.size)
        UpdateManager.scope.launch { UpdateManager.installApk(appCtx, state, file) }
    }

    companion object {
        /**
         * Nodes from the stored bundle are saved first; without a secret, the bundle builds an
         * offline profile and a failed passport login ends the refresh before any fetch.
         */
        suspend fun refreshBundle(viewModel: VpnViewModel) {
            getStoredBundle()?.let { TaggedValues.saveNodes(it.servers) }
            if (TaggedValues.loadSecret() == null) {
                val bundle = getStoredBundle()
                if (bundle == null) {
                    viewModel.clearSession(); return
                }
                viewModel.profile.value = bundle.toAccessState()
                viewModel.hasActiveKey.value = true
                TaggedValues.saveNodes(bundle.servers)
                if (runCatching { ApiClient.loginWithPassport(bundle.raw) }.isFailure) return
            }
            try {
                val st = ApiClient.fetchAppState()
                viewModel.profile.value = st
                // Server state replaces the offline profile, so the key-based flag is cleared.
                viewModel.hasActiveKey.value = false
                TaggedValues.saveNodes(st.locations)
                UpdateManager.onUpdateAvailable(st.update)
                val subStatus = st.subscription
                // A missing or inactive subscription stops a VPN whose status is anything other
                // than "idle".
                if ((subStatus == null || !subStatus.active) && VpnStatus.status.value != "idle") {
                    VpnUpdateHelper.stopVpn(viewModel.getApplication<Application>())
                }
                viewModel.loadGameStats()
                // The stored key is renewed at most every six hours
                val stored = getStoredBundle()
                // Example: issuedAt 1000 and now 20000 seconds gives 19000, which is within 21600,
                // so no new key is fetched; any error while renewing is swallowed.
                if (stored != null && System.currentTimeMillis() / 1000 - stored.issuedAt <= 21600L) return
                runCatching {
                    val key = ApiClient.fetchLicenseKey()
                    TaggedValues.saveBundle(LicenseBundle.verifier.parseLicenseKey(key).raw)
                }
            } catch (e: ApiException) {
                handleRefreshError(viewModel, e)
            }
        }
        /**
         * A 401 wipes the session; status 0 with a stored bundle falls back to the offline profile
         * and keeps the previous token; any other error only sets errorMessage.
         */
        private fun handleRefreshError(viewModel: VpnViewModel, e: ApiException) {
            val bundle = getStoredBundle()
            if (e.statusCode == 401) { viewModel.clearSession(); return }
            if (e.statusCode == 0 && bundle != null) {
                viewModel.profile.value = bundle.toAccessState(previousToken = viewModel.profile.value?.token)
                viewModel.hasActiveKey.value = true
                TaggedValues.saveNodes(bundle.servers)
                return
            }
            viewModel.errorMessage.value = e.message ?: ""
        }

        /**
         * A bundle that fails to parse with any Throwable counts the same as no stored bundle.
         */
        fun getStoredBundle(): LicenseBundle? = TaggedValues.prefs.getString("bundle", null)?.let {
            try { LicenseBundle.verifier.parseLicenseKey(it) } catch (_: Throwable) { null }
        }
    }
}
