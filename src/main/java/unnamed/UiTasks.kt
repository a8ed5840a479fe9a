package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.Socket

/** Background work the screens start: game stats, petting, location pings, key statistics. */
object UiTasks {
    /** Location id to connect time in ms; a null value means the location did not answer. */
    @JvmField val pings = MutableStateFlow<Map<Int, Int?>>(emptyMap())
    /** The keys screen: null while loading. */
    @JvmField val keys = MutableStateFlow<KeysStats?>(null)
    /** The keys screen's devices (who connected, with which app). */
    @JvmField val devices = MutableStateFlow<List<KeyDevice>>(emptyList())

    @JvmStatic fun reloadStats(vm: VpnViewModel) {
        vm.viewModelScope.launch { vm.loadGameStats() }
    }

    /** "Погладить Васю": the daily check-in, then the stats again. */
    @JvmStatic fun pet(vm: VpnViewModel) {
        vm.viewModelScope.launch {
            try {
                apiRequest("POST", "/api/game/checkin", JSONObject())
            } catch (e: ApiException) {
                vm.errorMessage.value = e.message ?: ""
            }
            vm.loadGameStats()
        }
    }

    /** Measures a TCP connect to each location's endpoints (the fastest counts), off the main thread. */
    @JvmStatic fun probe(vm: VpnViewModel) {
        val locations = vm.profile.value?.locations ?: return
        vm.checking.value = true
        vm.viewModelScope.launch {
            val result = LinkedHashMap<Int, Int?>()
            for (loc in locations) result[loc.id] = withContext(Dispatchers.IO) { ping(loc) }
            pings.value = result
            vm.checking.value = false
        }
    }

    private fun ping(loc: ItemInfo): Int? = loc.endpoints.mapNotNull { ep ->
        val start = System.nanoTime()
        try {
            Socket().use { it.connect(InetSocketAddress(ep.host, ep.port), 3000) }
            ((System.nanoTime() - start) / 1_000_000).toInt()
        } catch (e: Exception) {
            null
        }
    }.minOrNull()

    /** GET /api/keys: {keys: [{name, bytes}], days: [...], devices: [{name, platform, appVersion, lastSeenAt}]}. */
    @JvmStatic fun loadKeys(vm: VpnViewModel) {
        keys.value = null
        vm.viewModelScope.launch {
            try {
                val r = apiRequest("GET", "/api/keys", null)
                val list = ArrayList<Any?>()
                val arr = r.optJSONArray("keys")
                for (i in 0 until (arr?.length() ?: 0)) {
                    val k = arr!!.getJSONObject(i)
                    list.add(kotlin.Pair(k.optString("name"), k.optLong("bytes")))
                }
                val days = ArrayList<Any?>()
                val d = r.optJSONArray("days")
                for (i in 0 until (d?.length() ?: 0)) days.add(d!!.get(i))
                val ds = r.optJSONArray("devices")
                devices.value = (0 until (ds?.length() ?: 0)).map { i -> ds!!.getJSONObject(i).let {
                    KeyDevice(it.optString("name"), it.optString("platform"), it.optString("appVersion"), it.optString("lastSeenAt").ifEmpty { null })
                } }
                keys.value = KeysStats(list, days)
            } catch (e: ApiException) {
                vm.errorMessage.value = e.message ?: ""
                devices.value = emptyList()
                keys.value = KeysStats(ArrayList<Any?>(), emptyList<Any?>())
            }
        }
    }
}
