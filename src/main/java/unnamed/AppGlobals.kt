package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.Random

/** App globals (set by VasyaApp and the receivers) and stored settings; plus a few UI constants. */
object TaggedValues {
    lateinit var prefs: SharedPreferences
    lateinit var appContext: Context

    @JvmStatic fun loadSecret(): String? = prefs.getString("secret", null)
    @JvmStatic fun saveSecret(secret: String?) = prefs.edit().putString("secret", secret).apply()
    @JvmStatic fun saveBundle(raw: String?) = prefs.edit().putString("bundle", raw).apply()

    /** Locations are cached as the server's JSON, so they work offline. */
    @JvmStatic fun saveNodes(nodes: List<ItemInfo>) = prefs.edit().putString("nodes", ApiClient.locationsJson(nodes).toString()).apply()
    @JvmStatic fun loadNodes(): List<ItemInfo> =
        prefs.getString("nodes", null)?.let { runCatching { ApiClient.parseLocations(org.json.JSONArray(it)) }.getOrNull() } ?: emptyList()

    @JvmStatic fun saveLines(key: String, lines: Iterable<*>) =
        prefs.edit().putString(key, lines.map { it.toString().trim() }.filter { it.isNotEmpty() }.joinToString("\n")).apply()
    @JvmStatic fun loadList(key: String): List<String> = prefs.getString(key, "")!!.split('\n').map { it.trim() }.filter { it.isNotEmpty() }

    private val ipv4 = Regex("(\\d{1,3})(\\.\\d{1,3}){3}(/\\d{1,2})?")
    private val ipv6 = Regex("[0-9A-Fa-f:]*:[0-9A-Fa-f:.]*(/\\d{1,3})?")
    /** An IPv4/IPv6 address or CIDR range (the routing lists put these in an ip rule). */
    @JvmStatic fun isIpAddress(s: String) = ipv4.matches(s) || ipv6.matches(s)

    @JvmField val TopStart: Any = kotlin.Pair(VerticalAlignment(-1f), HorizontalAlignment(-1f))
    @JvmField val HorizontalCenter = HorizontalAlignment(0f)
    @JvmField val VerticalCenter = VerticalAlignment(0f)
    @JvmField val VerticalTop = VerticalAlignment(-1f)
    /** Marker objects: a policy that never calls two values equal; "no neighbour" in linked sets. */
    @JvmField val NeverEqualTag = Any()
    @JvmField val TagNine = Any()
}

val prefs: SharedPreferences get() = TaggedValues.prefs
val appCtx: Context get() = TaggedValues.appContext

/** The running tunnel: "idle" | "connecting" | "connected" | "error", its label, its local SOCKS inbound. */
object VpnStatus {
    @JvmField val status = MutableStateFlow("idle")
    @JvmField val state = status
    @JvmField val detail = MutableStateFlow(runCatching { TaggedValues.prefs.getString("lastName", null) }.getOrNull() ?: "Вася VPN")
    @JvmField @Volatile var config: ProxyConfig? = null
}

/** Same as TaggedValues for the update code, plus HTTP through a local SOCKS proxy. */
object AppCore {
    val prefs get() = TaggedValues.prefs
    val appCtx get() = TaggedValues.appContext
    fun fetchVia(proxy: ProxyConfig, url: String, headers: Map<String, String>) = SocksHttp.fetch(proxy, "GET", url, headers, null)
    fun probe(proxy: ProxyConfig) = isProxyAlive(proxy)
    fun serverCandidates() = serverConfigs()
}

object RandomStrings {
    private const val ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    fun generate(random: Random, length: Int) = String(CharArray(length) { ALPHABET[random.nextInt(ALPHABET.length)] })
    fun next(random: Random, length: Int) = generate(random, length)
}
fun randomString(random: Random, length: Int) = RandomStrings.generate(random, length)

/** DNS presets: key -> resolver address (plain public resolvers). */
object DnsProviders {
    @JvmField val ADDRESSES: Map<String, String> = linkedMapOf("cloudflare" to "1.1.1.1", "google" to "8.8.8.8",
        "quad9" to "9.9.9.9", "adguard" to "94.140.14.14", "yandex" to "77.88.8.8")
    @JvmField val Providers = ADDRESSES
    val presets get() = ADDRESSES
}
typealias DnsServers = DnsProviders

/** The DNS menu's labels by preset key. */
object CountryCodes {
    @JvmField val NAMES: Map<String, String> = linkedMapOf("cloudflare" to "Cloudflare", "google" to "Google",
        "quad9" to "Quad9", "adguard" to "AdGuard", "yandex" to "Яндекс")
}

/** Russian plural word for n (the number is not included). */
object Plurals {
    @JvmStatic fun format(n: Int, one: String, few: String, many: String): String {
        val m100 = Math.abs(n) % 100
        val m10 = m100 % 10
        return when {
            m100 in 11..14 -> many
            m10 == 1 -> one
            m10 in 2..4 -> few
            else -> many
        }
    }
    @JvmStatic fun select(n: Int, one: String, few: String, many: String) = format(n, one, few, many)
    fun pluralize(n: Int, one: String, few: String, many: String) = format(n, one, few, many)
    /** The protocols XrayConfigBuilder builds outbounds for. */
    val supportedProtocols = setOf("reality", "xhttp", "trojan", "hy2", "ss", "cdn", "vless")
}
typealias Pluralizer = Plurals

/** A stable install id for the x-hwid header: ANDROID_ID, else a random one kept in prefs. */
@SuppressLint("HardwareIds")
fun hwid(): String {
    prefs.getString("hwid", null)?.let { return it }
    val id = runCatching { Settings.Secure.getString(appCtx.contentResolver, Settings.Secure.ANDROID_ID) }.getOrNull()
        ?.takeIf { it.isNotEmpty() } ?: randomString(SecureRandom(), 16)
    prefs.edit().putString("hwid", id).apply()
    return id
}

/** The Bearer token: the account secret, else (while a key is stored) the token passport login gave. */
fun authToken(): String? = TaggedValues.loadSecret() ?: prefs.getString("bundle", null)?.let { prefs.getString("token", null) }

class ProxyReply(@JvmField val code: Int, @JvmField val body: String)

fun requestViaProxy(proxy: ProxyConfig, method: String, url: String, headers: Map<String, String>, body: String?): ProxyReply =
    SocksHttp.fetch(proxy, method, url, headers, body).use { h ->
        val out = ByteArrayOutputStream()
        h.body.copyTo(out)
        ProxyReply(h.code, out.toString("UTF-8"))
    }

/** Known servers a temporary tunnel may use: the cached locations, else the stored key's. */
fun serverConfigs(): List<kotlin.Pair<ItemInfo, ServerCredentials>> {
    val nodes = TaggedValues.loadNodes().ifEmpty { VpnViewModel.getStoredBundle()?.servers ?: emptyList() }
    return nodes.filter { it.kind != "reserve" }
        .flatMap { n -> n.endpoints.filter { it.protocol in Plurals.supportedProtocols }.map { n to it } }
}

/** Is the local SOCKS inbound up and able to reach out (a CONNECT to a base URL's host)? */
fun isProxyAlive(proxy: ProxyConfig): Boolean = runCatching {
    val target = java.net.URL(ServerApi.baseUrls().firstOrNull() ?: return false)
    SocksHttp.connect(proxy, target.host, if (target.port > 0) target.port else target.defaultPort).close()
    true
}.getOrDefault(false)
