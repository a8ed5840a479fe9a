/*
 * Talks to the backend and carries HTTP through the local SOCKS inbound. ApiClient turns
 * apiRequest replies into an AccessState, session tokens and keys. It also converts locations and
 * endpoints between the server's JSON and ItemInfo/ServerCredentials in both directions, so a
 * cached copy reads back the same. ServerApi orders the candidate base URLs and makes one direct
 * HttpURLConnection request per call. BootstrapTunnel shares ServerApi's lock and running flag, so
 * the temporary tunnel and the API agree on who owns Xray. SocksHttp does a SOCKS5 handshake with
 * user/password, optionally wraps TLS, writes a raw HTTP/1.1 request and frames the reply body.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import java.io.FilterInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import javax.net.ssl.SSLSocketFactory

/** The backend API, over apiRequest. */
object ApiClient {
    /**
     * Both delegate to VpnStatus, so they always read the live tunnel state rather than a copy.
     */
    val status: MutableStateFlow<String> get() = VpnStatus.status
    val activeProxy: ProxyConfig? get() = VpnStatus.config

    suspend fun requestGet(path: String): Any = apiRequest("GET", path, null)

    /** GET /api/app: {subscription {active, limit, used}, locations [...], token, update {...}}. */
    suspend fun fetchAppState(): AccessState {
        val r = apiRequest("GET", "/api/app", null)
        val sub = r.optJSONObject("subscription")
        // The token is stored only when non-empty; a missing or empty token leaves the previously
        // stored one in place.
        r.optString("token").takeIf { it.isNotEmpty() }?.let { prefs.edit().putString("token", it).apply() }
        // A missing subscription gives null, missing locations give an empty list, and an empty
        // token becomes null.
        return AccessState(sub?.let { Subscription(it.optBoolean("active"), it.optLong("limit"), it.optLong("used")) },
            parseLocations(r.optJSONArray("locations") ?: JSONArray()), r.optString("token").ifEmpty { null },
            VpnUpdateHelper.parseUpdateInfo(r.optJSONObject("update")))
    }

    /** POST /api/auth/passport with the signed key: the session token for a key-only user. */
    suspend fun loginWithPassport(raw: String): String {
        // getString throws when the reply has no "token", so nothing is stored in that case.
        val token = apiRequest("POST", "/api/auth/passport", JSONObject().put("key", raw)).getString("token")
        prefs.edit().putString("token", token).apply()
        return token
    }

    /** GET /api/key: a freshly signed key for this account. */
    suspend fun fetchLicenseKey(): String = apiRequest("GET", "/api/key", null).getString("key")

    /**
     * protocol, host and port are required (getString/getInt throw). Transport defaults to "ws",
     * path to "/" and fp to "chrome"; the other strings default to empty.
     */
    fun parseEndpoints(eps: JSONArray): List<ServerCredentials> = (0 until eps.length()).map { i ->
        val e = eps.getJSONObject(i)
        ServerCredentials(e.getString("protocol"), e.getString("host"), e.getInt("port"), e.optString("secret"),
            e.optString("sni"), e.optString("pbk"), e.optString("sid"), e.optString("transport", "ws"),
            e.optString("path", "/"), e.optString("fp", "chrome"), e.optString("method"), e.optString("password"),
            e.optString("pin"))
    }

    /**
     * Writes exactly the keys parseEndpoints reads, so a saved endpoint parses back with the same
     * fields.
     */
    private fun endpointJson(s: ServerCredentials) = JSONObject().put("protocol", s.protocol).put("host", s.host)
        .put("port", s.port).put("secret", s.secret).put("sni", s.serverName).put("pbk", s.publicKey).put("sid", s.shortId)
        .put("transport", s.transport).put("path", s.path).put("fp", s.fingerprint).put("method", s.method)
        .put("password", s.password).put("pin", s.pinnedCertSha256)

    /** Locations as the server sends them: id, n, cc, k, enabled, reachable, load, full, backup, eps. */
    fun parseLocations(a: JSONArray): List<ItemInfo> = (0 until a.length()).map { i ->
        val o = a.getJSONObject(i)
        // id and n are required. k defaults to "standard"; enabled, reachable and probed default
        // to true; load defaults to 0; full and backup default to false.
        ItemInfo(o.getInt("id"), o.getString("n"), o.optString("cc"), o.optString("k", "standard"), o.optBoolean("enabled", true),
            o.optBoolean("reachable", true), parseEndpoints(o.optJSONArray("eps") ?: JSONArray()), o.optInt("load"),
            o.optBoolean("full"), o.optBoolean("backup"), o.optBoolean("probed", true))
    }

    /**
     * Mirrors parseLocations key for key; saveNodes and loadNodes rely on this to round-trip the
     * cache.
     */
    fun locationsJson(list: List<ItemInfo>) = JSONArray(list.map {
        JSONObject().put("id", it.id).put("n", it.name).put("cc", it.cc).put("k", it.kind).put("enabled", it.enabled)
            .put("reachable", it.reachable).put("load", it.load).put("full", it.isFull).put("backup", it.isBackup)
            .put("probed", it.probed).put("eps", JSONArray(it.endpoints.map(::endpointJson)))
    })
}

/** Where the API lives and the direct transport to it. */
object ServerApi {
    /**
     * Shared with BootstrapTunnel, so both paths serialize Xray start and stop on one lock and one
     * flag.
     */
    @JvmField val vpnLock = ReentrantLock()
    @Volatile @JvmField var running = false

    /** prefs "base" (the last that answered) first, then the key's "api" list, then the "apiBases" setting. */
    fun baseUrls(): List<String> = buildList {
        // The last base that answered goes first, so distinct() keeps it ahead of any later
        // duplicate.
        prefs.getString("base", null)?.let { add(it) }
        VpnViewModel.getStoredBundle()?.api?.let { addAll(it) }
        prefs.getString("apiBases", null)?.split(',', '\n', ' ')?.map { it.trim().trimEnd('/') }?.let { addAll(it) }
    }.filter { it.isNotEmpty() }.distinct()

    /** A direct request; code 0 means this base gave no HTTP answer at the moment (try the next). */
    fun request(method: String, url: String, headers: Map<String, String>, body: JSONObject?): kotlin.Pair<Int, String> {
        val c = URL(url).openConnection() as HttpURLConnection
        try {
            c.requestMethod = method
            // A timeout throws out of request instead of returning code 0.
            c.connectTimeout = 10_000
            c.readTimeout = 20_000
            headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
            if (body != null) {
                c.doOutput = true
                c.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = c.responseCode
            // HttpURLConnection gives -1 when the reply is not valid HTTP, and this is reported as
            // 0.
            if (code < 0) return 0 to ""
            // Error codes read the error stream so the server's message still comes back; a null
            // stream gives "".
            val text = (if (code < 400) c.inputStream else c.errorStream)?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            return code to text
        } finally {
            c.disconnect()
        }
    }
}

/** The download's temporary tunnel: the same lock and flag as the API's (ServerApi). */
object BootstrapTunnel {
    val lock get() = ServerApi.vpnLock
    var active: Boolean
        get() = ServerApi.running
        set(v) { ServerApi.running = v }

    /** Ends the temporary tunnel unless the user's VPN took over Xray meanwhile. */
    fun stop() {
        lock.lock()
        try {
            // Xray is stopped only if this tunnel was active and the user's VPN is neither
            // connected nor connecting. Stop failures are swallowed, and the flag is cleared
            // either way.
            if (active && VpnStatus.status.value != "connected" && VpnStatus.status.value != "connecting") {
                runCatching { libxray.Libxray.stop() }
            }
            active = false
        } finally {
            lock.unlock()
        }
    }
}

/** The reserve relay of one location; startProxy() opens it and gives the local SOCKS port. */
class ReserveChannel(private val creds: ReserveCredentials) {
    fun startProxy(): Int = ProxyStartCoroutine(creds, null, 0).invokeSuspend(kotlin.Unit) as Int
}

/** POST /api/reserve {location}: the relay credentials for that location. */
suspend fun reserveChannel(candidates: List<ItemInfo>): ReserveChannel =
    ReserveChannel(ReserveCredentials.fromJson(apiRequest("POST", "/api/reserve", JSONObject().put("location", candidates.first().id))))

val SocketHandle.code: Int get() = sessionId
val SocketHandle.body: InputStream get() = input

/** HTTP/1.1 through a SOCKS5 inbound with user/password (no transparent gzip; Range passes through). */
object SocksHttp {
    fun connect(proxy: ProxyConfig, host: String, port: Int): Socket {
        val s = Socket()
        try {
            s.connect(InetSocketAddress("127.0.0.1", proxy.port), 5000)
            s.soTimeout = 30_000
            val out = s.getOutputStream()
            val inp = s.getInputStream()
            // Greeting: version 5, one method offered, method 2 (username/password).
            out.write(byteArrayOf(5, 1, 2)); out.flush()
            // The server must answer version 5 and choose method 2, otherwise the connection
            // fails.
            check(inp.read() == 5 && inp.read() == 2) { "socks auth" }
            val u = proxy.username.toByteArray(); val p = proxy.password.toByteArray()
            // Username/password sub-negotiation (version 1). Each length is a single byte, so only
            // names and passwords up to 255 bytes fit.
            out.write(byteArrayOf(1, u.size.toByte()) + u + byteArrayOf(p.size.toByte()) + p); out.flush()
            check(inp.read() == 1 && inp.read() == 0) { "socks login" }
            val h = host.toByteArray()
            // CONNECT with address type 3 (domain name) and the port big-endian: 443 becomes bytes
            // 0x01, 0xBB.
            out.write(byteArrayOf(5, 1, 0, 3, h.size.toByte()) + h + byteArrayOf((port shr 8).toByte(), port.toByte())); out.flush()
            val head = ByteArray(4).also { readFully(inp, it) }
            // Reply byte 1 is the status; 0 means the proxy connected.
            check(head[1].toInt() == 0) { "socks connect ${head[1]}" }
            // Skips the bound address: 4 bytes for IPv4, 16 for IPv6, otherwise a length byte
            // followed by a name. The extra 2 bytes are the port; an IPv4 reply skips 6 bytes.
            val skip = when (head[3].toInt()) { 1 -> 4; 4 -> 16; else -> inp.read() }
            readFully(inp, ByteArray(skip + 2))
            return s
        } catch (e: Exception) {
            // Any handshake failure closes the socket before rethrowing, so no socket is left
            // open.
            s.close(); throw e
        }
    }

    fun fetch(proxy: ProxyConfig, method: String, url: String, headers: Map<String, String>, body: String?): SocketHandle {
        val u = URL(url)
        val port = if (u.port > 0) u.port else u.defaultPort
        var s = connect(proxy, u.host, port)
        try {
            // TLS is layered over the tunnelled socket with autoClose, so closing the TLS socket
            // also closes the SOCKS socket.
            if (u.protocol == "https") s = (SSLSocketFactory.getDefault() as SSLSocketFactory).createSocket(s, u.host, port, true)
            val data = body?.toByteArray()
            // u.file carries the path and query, with "/" when empty. The Host header names the
            // port only when the URL spelled one.
            val req = StringBuilder("$method ${u.file.ifEmpty { "/" }} HTTP/1.1\r\nHost: ${u.host}${if (u.port > 0) ":$port" else ""}\r\n")
            headers.forEach { (k, v) -> req.append("$k: $v\r\n") }
            // With identity encoding the body needs no decompression. Connection: close lets
            // end-of-stream mark the end of an unframed reply.
            req.append("Accept-Encoding: identity\r\nConnection: close\r\n")
            if (data != null) req.append("Content-Length: ${data.size}\r\n")
            s.getOutputStream().apply { write(req.append("\r\n").toString().toByteArray()); data?.let { write(it) }; flush() }
            val inp = s.getInputStream().buffered()
            // The status is the second token of the status line: "HTTP/1.1 206 Partial Content"
            // gives 206. Anything unparsable throws.
            val code = readLine(inp).split(' ').getOrNull(1)?.toIntOrNull() ?: throw IllegalStateException("bad reply")
            val hs = HashMap<String, String>()
            while (true) {
                val line = readLine(inp)
                if (line.isEmpty()) break
                val i = line.indexOf(':')
                // Header names are lowercased for lookup; a repeated header keeps its last value.
                if (i > 0) hs[line.substring(0, i).trim().lowercase(Locale.ROOT)] = line.substring(i + 1).trim()
            }
            // Chunked coding wins over Content-Length. With neither, the body runs until the
            // server closes the connection.
            val stream: InputStream = when {
                method == "HEAD" || code == 204 || code == 304 -> InputStream.nullInputStream()
                hs["transfer-encoding"]?.contains("chunked", true) == true -> Chunked(inp)
                hs["content-length"] != null -> Limited(inp, hs["content-length"]!!.toLong())
                else -> inp
            }
            return SocketHandle(code, hs, stream, s)
        } catch (e: Exception) {
            s.close(); throw e
        }
    }

    private fun readFully(i: InputStream, b: ByteArray) {
        var n = 0
        // Loops until the buffer is full, because read may return fewer bytes; end of stream
        // throws EOFException.
        while (n < b.size) { val r = i.read(b, n, b.size - n); if (r < 0) throw java.io.EOFException(); n += r }
    }

    private fun readLine(i: InputStream): String {
        val sb = StringBuilder()
        while (true) {
            val c = i.read()
            // Reads byte by byte, drops CR and stops at LF or end of stream. At end of stream it
            // returns what it has, so the header loop still ends.
            if (c < 0 || c == '\n'.code) break
            if (c != '\r'.code) sb.append(c.toChar())
        }
        return sb.toString()
    }

    private class Limited(i: InputStream, private var left: Long) : FilterInputStream(i) {
        /**
         * Caps reads at the declared length and reports -1 once it is used up, even if the socket
         * has more bytes.
         */
        override fun read(): Int = if (left <= 0) -1 else super.read().also { if (it >= 0) left-- }
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (left <= 0) return -1
            return super.read(b, off, minOf(len.toLong(), left).toInt()).also { if (it > 0) left -= it }
        }
    }

    private class Chunked(private val i: InputStream) : InputStream() {
        private var left = 0L
        private var done = false
        override fun read(): Int { val b = ByteArray(1); return if (read(b, 0, 1) < 0) -1 else b[0].toInt() and 0xff }
        override fun read(b: ByteArray, off: Int, len: Int): Int {
            if (done) return -1
            if (left == 0L) {
                var line = readLine(i)
                // The first line read after a chunk's data is that chunk's trailing CRLF, so an
                // empty line is skipped.
                if (line.isEmpty()) line = readLine(i)
                // Extensions after ';' are ignored and the size is hex: "1a;x=y" gives 26 bytes.
                // Size 0 ends the body without reading trailers.
                left = line.substringBefore(';').trim().toLong(16)
                if (left == 0L) { done = true; return -1 }
            }
            // Never reads past the current chunk, so the next size line stays in the stream.
            val r = i.read(b, off, minOf(len.toLong(), left).toInt())
            if (r < 0) { done = true; return -1 }
            left -= r
            return r
        }
    }
}
