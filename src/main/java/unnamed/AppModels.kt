package unnamed

import java.io.Serializable

enum class UpdateState { WAITING, DOWNLOADING, READY, INSTALLING, FAILED }

enum class RoutingMode { AUTO, MANUAL }

enum class ConnectionState { IDLE, CONNECTING, CONNECTED, ERROR }

/** Signed update metadata; Java also reads level as mode, sig as signature and version as versionName. */
data class UpdateInfo(
    @JvmField val version: String, @JvmField val url: String, @JvmField val size: Long, @JvmField val sha256: String,
    @JvmField val notes: String, @JvmField val level: String, @JvmField val sig: String,
) {
    @JvmField val mode = level
    @JvmField val signature = sig
    @JvmField val versionName = version

    companion object {
        @JvmField val levels = setOf("quiet", "normal", "required")
        fun isNewerThanBaseVersion(version: String) = VpnUpdateHelper.isNewerThanBaseVersion(version)
    }
}

/** The pending update and how far it got; Java reads update as info and phase as state. */
data class UpdateStatus(@JvmField val update: UpdateInfo, @JvmField val phase: UpdateState, @JvmField val bytes: Long, @JvmField val error: String) {
    @JvmField val info = update
    @JvmField val state = phase
}
typealias UpdateRequest = UpdateStatus

/** The local SOCKS inbound Xray opens: port and its user/password. */
class ProxyConfig(@JvmField val port: Int, @JvmField val username: String, @JvmField val password: String)
typealias LocalProxy = ProxyConfig
typealias InboundAuth = ProxyConfig

/**
 * Routing lists. The view model passes (ruDirect, "dd" = bypass domains, "pd" = always-VPN domains,
 * "dd" IPs); XrayConfigBuilder sends extraDomains direct and directDomains to the proxy.
 */
class RoutingRules(@JvmField val useDefaultDirect: Boolean, @JvmField val extraDomains: List<String>,
                   @JvmField val directDomains: List<String>, @JvmField val directIps: List<String>)

/** One endpoint of a location. */
class ServerCredentials(
    @JvmField val protocol: String, @JvmField val host: String, @JvmField val port: Int, @JvmField val secret: String,
    @JvmField val serverName: String, @JvmField val publicKey: String, @JvmField val shortId: String,
    @JvmField val transport: String, @JvmField val path: String, @JvmField val fingerprint: String,
    @JvmField val method: String, @JvmField val password: String, @JvmField val pinnedCertSha256: String,
) : Serializable

/** Paid access: active, and the reserve channel's gigabyte limit and use (0 = no limit). */
class Subscription(@JvmField val active: Boolean, @JvmField val limitBytes: Long, @JvmField val usedBytes: Long) {
    val limit get() = limitBytes
    val used get() = usedBytes
}

/** The profile: access, locations, session token, offered update. */
data class AccessState(val subscription: Subscription?, val locations: List<ItemInfo>, val token: String?, val update: UpdateInfo? = null)

class ApiException(message: String, @JvmField val statusCode: Int) : Exception(message)

/** The download stopped for want of an allowed network. */
class DownloadPaused : Exception()

/** A verified key (LicenseVerifier.parseLicenseKey): exp and iat in seconds. */
class LicenseKey(
    @JvmField val raw: String, @JvmField val expiresAt: Long, @JvmField val issuedAt: Long, @JvmField val key: String,
    @JvmField val plan: String?, @JvmField val api: List<String>, @JvmField val servers: List<ItemInfo>,
) {
    /** The offline profile the key gives: active until it expires, its locations, the key as token. */
    fun toAccessState(previousToken: String? = null) = AccessState(
        Subscription(expiresAt * 1000 > System.currentTimeMillis(), 0, 0), servers, previousToken ?: key.ifEmpty { null })

    companion object {
        // <prefix>.<payload>.<signature>, base64url parts
        @JvmField val PATTERN = Regex("vasya1\\.[A-Za-z0-9_-]{8,}\\.[A-Za-z0-9_-]{16,}(?:\\.[A-Za-z0-9_-]+)*")
        @JvmField val verifier = LicenseVerifier(0)
    }
}
typealias LicenseBundle = LicenseKey

fun LicenseVerifier.parseLicenseKey(text: String): LicenseKey = LicenseVerifier.parseLicenseKey(this, text)

/** Public half of the licence-key signing pair (the private half is kept nowhere). */
object KeyConfig {
    @JvmField val publicKey: Lazy<String> = lazyOf("MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEhWadD4tVqDd876lOgXBTWDSJVibfhLb8JgeiPU8SZ7zXha9etadHj4+xxVBF6mZnNbHJ3TFBo6hpXGrwKvj5Kg==")
}

/** Public half of the update-metadata signing pair (the private half lives only in stubs/server). */
object UpdateKeys {
    @JvmField val publicKey: Lazy<String> = lazyOf("MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEKpJPEKZI1pR6lAB4Q6QVIQYCOx2WbnY47EDAraVR2mnBSYmlzugNTM+AUXXiOcpJFpYGypQ4io8S3pHQYhDmnw==")
}
