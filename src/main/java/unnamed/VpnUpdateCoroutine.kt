/*
 * Sends API requests over several base URLs, launches two UI observers, and installs a downloaded
 * APK as an update of this same app. apiRequest runs on the IO dispatcher and passes each reply
 * through checkResponse. That function either throws ApiException, skips to the next base, or
 * returns the parsed reply and saves its base in prefs. When every direct attempt fails with a
 * network error, viaTemporaryTunnel starts Xray, one server at a time, under ServerApi.vpnLock. It
 * does this only while the VPN status is neither "connected" nor "connecting". installUpdate
 * stores in prefs "updVpn" whether the VPN was up, and resets it to false if the install cannot
 * start.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libxray.Libxray
import org.json.JSONObject
import vpn.vasya.app.UpdateReceiver
import java.io.File
import java.security.SecureRandom
import kotlin.concurrent.withLock

/**
 * Codes of 400 and above throw with the reply's "error" text or a generic message, so 503 with
 * body "{}" reports "(503)". Code 0 returns null. Any other code saves base in prefs and returns
 * the reply.
 */
private fun checkResponse(code: Int, json: String, base: String): JSONObject? {
    // A body that is not JSON becomes an empty object, so the fallback error message still
    // applies.
    val reply = runCatching { JSONObject(json) }.getOrDefault(JSONObject())
    if (code >= 400) throw ApiException(reply.optString("error", "Ошибка сервера ($code)"), code)
    if (code == 0) return null
    prefs.edit().putString("base", base).apply()
    return reply
}

internal suspend fun apiRequest(method: String, path: String, body: JSONObject?): JSONObject =
    withContext(Dispatchers.IO) {
        val headers = buildMap<String, String>(8) {
            put("Content-Type", "application/json")
            put("x-hwid", hwid())
            put("User-Agent", "okhttp/4.12.0")
            put("x-app", "a/1.3.3")
            authToken()?.let { put("Authorization", "Bearer $it") }
        }
        var lastError: Exception = ApiException("Нет связи с сервером. Проверь интернет.", 0)
        var networkFailed = false
        for (base in ServerApi.baseUrls()) {
            try {
                val proxy = ApiClient.activeProxy
                // The proxy is used only when one is set and the status is exactly "connected";
                // otherwise the request goes out directly.
                val (code, text) = if (proxy != null && ApiClient.status.value == "connected") {
                    val response = requestViaProxy(proxy, method, base + path, headers, body?.toString())
                    response.code to response.body
                } else {
                    ServerApi.request(method, base + path, headers, body)
                }
                // A null result (code 0) moves on to the next base without counting as a network
                // failure.
                val result = checkResponse(code, text, base) ?: continue
                return@withContext result
            } catch (e: ApiException) {
                // Server errors stop the loop at once instead of trying the other bases.
                throw e
            } catch (e: Exception) {
                // Any other exception is remembered and marks the network as failed, so the tunnel
                // fallback below can run.
                lastError = e
                networkFailed = true
            }
        }
        // Сеть недоступна напрямую — пробуем через временный туннель.
        if (networkFailed &&
            ApiClient.status.value != "connected" &&
            ApiClient.status.value != "connecting"
        ) {
            // An error reply inside the tunnel still throws ApiException, which viaTemporaryTunnel
            // rethrows out of this call.
            val result = viaTemporaryTunnel { proxy ->
                var response: JSONObject? = null
                for (base in ServerApi.baseUrls()) {
                    val reply = requestViaProxy(proxy, method, base + path, headers, body?.toString())
                    response = checkResponse(reply.code, reply.body, base)
                    if (response != null) break
                }
                response
            }
            if (result != null) return@withContext result
        }
        // Only ApiException instances reach the user as they are; a raw network exception is
        // replaced by the generic no-connection message.
        throw if (lastError !is ApiException) {
            ApiException("Нет связи с сервером. Проверь интернет.", 0)
        } else {
            lastError
        }
    }

internal suspend fun startObservers(store: UiStore, statusFeed: StatusFeed, eventFeed: EventFeed) {
    // coroutineScope returns only after both collectors finish, and a failure in one cancels the
    // other.
    coroutineScope {
        launch { collectStatus(store, statusFeed) }
        launch { collectEvents(store, eventFeed) }
    }
}

internal suspend fun installUpdate(
    ctx: Context,
    update: UpdateRequest,
    target: File,
) {
    try {
        val vpnWasUp = ApiClient.status.value == "connected" ||
            ApiClient.status.value == "connecting"
        // commit writes synchronously, so the flag is stored before the session is committed
        // below.
        prefs.edit().putBoolean("updVpn", vpnWasUp).commit()

        val installer = ctx.packageManager.packageInstaller
        // Перед созданием новой сессии прибираем все оставшиеся.
        installer.mySessions.forEach { runCatching { installer.abandonSession(it.sessionId) } }

        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setAppPackageName(ctx.packageName)
        params.setSize(target.length())
        if (Build.VERSION.SDK_INT >= 26) Api26Compat.configureSession(params)
        if (Build.VERSION.SDK_INT >= 31) Api31Compat.configureSession(params)

        val sessionId = installer.createSession(params)
        val session = installer.openSession(sessionId)
        session.use {
            // The whole file is streamed as one "base.apk" entry in 64 KiB chunks and synced
            // before the stream closes.
            session.openWrite("base.apk", 0, target.length()).use { out ->
                target.inputStream().use { it.copyTo(out, 64 * 1024) }
                session.fsync(out)
            }

            // Результат установки приходит в UpdateReceiver.
            val intent = Intent(ctx, UpdateReceiver::class.java)
                .setAction("vpn.vasya.app.INSTALL_RESULT")
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                // On API 31 and above the PendingIntent must be mutable so the installer can add
                // its status extras.
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
            // Using sessionId as the request code keeps each session's PendingIntent distinct.
            val pi = PendingIntent.getBroadcast(ctx, sessionId, intent, flags)

            session.commit(pi.intentSender)
        }
    } catch (e: Exception) {
        // Any failure clears the flag and puts the update back to READY with its full size, so the
        // user can retry.
        prefs.edit().putBoolean("updVpn", false).commit()
        val info = update.info
        UpdateManager.publishState(info, UpdateState.READY, info.size, "Не получилось начать установку. Попробуй ещё раз.")
    }
}

/**
 * Поднимает временный туннель по очереди через каждый сервер, пока [block] не вернёт результат.
 * Если VPN уже подключён или подключается — ничего не делает.
 */
private fun viaTemporaryTunnel(block: (ProxyConfig) -> JSONObject?): JSONObject? {
    // This check is repeated inside the lock because the status can change while the lock is
    // awaited.
    if (ApiClient.status.value == "connected" || ApiClient.status.value == "connecting") return null
    ServerApi.vpnLock.withLock {
        if (ServerApi.running ||
            ApiClient.status.value == "connected" ||
            ApiClient.status.value == "connecting"
        ) return null
        for ((server, outbound) in serverConfigs()) {
            if (ApiClient.status.value == "connected" || ApiClient.status.value == "connecting") return null
            var started = false
            try {
                val random = SecureRandom()
                // The port falls in the range 20000 to 59999.
                val httpPort = random.nextInt(40000) + 20000
                val cfg = ProxyConfig(httpPort, randomString(random, 12), randomString(random, 24))
                val xrayConfig = XrayConfigBuilder.buildDefaultConfig(listOf(server to outbound), cfg)
                Libxray.start(xrayConfig, appCtx.filesDir.absolutePath)
                started = true
                // The 400 ms pause gives Xray time to start before the proxy is probed.
                Thread.sleep(400L)
                if (isProxyAlive(cfg)) {
                    val result = block(cfg)
                    if (result != null) return result
                }
            } catch (e: ApiException) {
                throw e
            } catch (e: Exception) {
            } finally {
                // Xray is stopped only if this call started it and the status has not turned
                // connected or connecting in the meantime.
                if (started &&
                    ApiClient.status.value != "connected" &&
                    ApiClient.status.value != "connecting"
                ) {
                    runCatching { Libxray.stop() }
                }
            }
        }
        // Every server either failed or produced no result.
        return null
    }
}
