/*
 * Keeps one pending app update in a shared state flow and takes it from announcement to a verified
 * APK on disk, then notifies the user. onUpdateAvailable compares a new announcement with the
 * current state, saves it under the "upd" preference, and then either notifies (the file is
 * already complete) or calls handleUpdateState. handleUpdateState launches at most one downloadApk
 * coroutine. downloadApk repeats downloadFile calls, which resume a .part file with Range requests
 * directly, through the connected VPN config, or through a temporary bootstrap tunnel; copyStream
 * writes the bytes. Before READY the part must pass size, SHA-256, package name and version code
 * checks. Every state write goes through publishState, which drops writes for an update that is no
 * longer current.
 */
package unnamed

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import libxray.Libxray
import org.json.JSONObject
import vpn.vasya.app.MainActivity
import vpn.vasya.app.R
import vpn.vasya.app.UpdateReceiver

object UpdateManager {
    /**
     * IO dispatcher for blocking file and network work; SupervisorJob keeps one failed download
     * from cancelling the scope for later ones.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Must be set before most methods do anything; clearPendingUpdate fills it in when it is still
     * null, and updatesDir dereferences it without a null check.
     */
    @JvmField var appContext: Context? = null
    /**
     * Null means no pending update; otherwise holds the update, its phase, the bytes on disk and a
     * user-facing error text.
     */
    @JvmField val updateState = MutableStateFlow<UpdateStatus?>(null)
    /**
     * Used to skip a second launch while a download is active and to cancel it when the update
     * changes or disappears.
     */
    private var downloadJob: Job? = null
    /**
     * Counts downloads rejected after completion (bad size, hash, package or version code); from 3
     * on, only a manual start tries again, and a verified download resets it.
     */
    private var failCount = 0

    /**
     * A null update, or one not newer than the installed base version, clears all pending state;
     * otherwise the state is replaced or refreshed and a download or notification follows.
     */
    fun onUpdateAvailable(update: UpdateInfo?) {
        val ctx = appContext ?: return
        val current = updateState.value
        if (update != null && UpdateInfo.isNewerThanBaseVersion(update.version)) {
            when {
                // A different version or hash means the files on disk belong to another build, so
                // work and files from the previous update are discarded.
                current == null || current.update.version != update.version || current.update.sha256 != update.sha256 -> {
                    if (current != null) {
                        downloadJob?.cancel()
                        updatesDir().listFiles()?.forEach { f -> f.delete() }
                        failCount = 0
                    }
                    // A complete .apk from an earlier run counts as READY only when its length
                    // equals the announced size; otherwise the state starts as WAITING with the
                    // bytes already in the .part file.
                    val has = apkFile(update).length()
                    updateState.value = when {
                        has == update.size -> UpdateStatus(update, UpdateState.READY, update.size, "")
                        else -> UpdateStatus(update, UpdateState.WAITING, partFile(update).length(), "")
                    }
                }
                // Same version and hash but other differing fields (for example notes or level):
                // only the metadata is swapped in and phase, bytes and error are kept, so the
                // download in progress stays valid.
                current.update != update ->
                    updateState.value = UpdateStatus(update, current.phase, current.bytes, current.error)
            }
            // Saved as JSON so clearPendingUpdate can read the version back and keep files that
            // still belong to a newer update.
            val saved = update.let {
                JSONObject()
                    .put("version", it.version)
                    .put("url", it.url)
                    .put("size", it.size)
                    .put("sha256", it.sha256)
                    .put("notes", it.notes)
                    .put("level", it.level)
                    .put("sig", it.sig)
                    .toString()
            }
            AppCore.prefs.edit().putString("upd", saved).apply()
            if (updateState.value?.phase == UpdateState.READY) {
                updateState.value?.let {
                    if (it.phase == UpdateState.READY && it.update.level != "quiet") {
                        val now = System.currentTimeMillis()
                        // Re-notifies at most once a day: "updN" is stamped by
                        // showReadyNotification, so with a stamp 20 hours old nothing is shown.
                        if (now - AppCore.prefs.getLong("updN", 0L) >= 86400000L) {
                            showReadyNotification(it.update)
                            scheduleReminder()
                        }
                    }
                }
            } else {
                handleUpdateState(manual = false)
            }
        } else {
            // Without a current state there is no job to cancel; the prefs and files are still
            // cleared below.
            if (current != null) {
                downloadJob?.cancel()
                updateState.value = null
            }
            // Clearing "upd" before clearPendingUpdate matters: that method keeps files whenever
            // the stored version is still newer, so it would otherwise delete nothing.
            AppCore.prefs.edit().putString("upd", null).apply()
            clearPendingUpdate(ctx)
        }
    }

    @JvmStatic fun startDownloadIfNeeded(manual: Boolean) = handleUpdateState(manual)
    suspend fun installApk(ctx: Context, status: UpdateStatus, file: File) = installUpdate(ctx, status, file)
    /**
     * Synchronized so that two callers cannot both see no active job and launch two downloads into
     * the same .part file.
     */
    @Synchronized private fun handleUpdateState(manual: Boolean) {
        val status = updateState.value ?: return
        // These phases need no download: the file is already verified or is being installed.
        if (status.phase == UpdateState.READY || status.phase == UpdateState.INSTALLING) return
        if (downloadJob?.isActive == true) return
        // A manual request ignores the failure limit and the network rule, and also lets the
        // download use metered data.
        if (!manual && failCount >= 3) return
        val wifi = hasUsableNetwork()
        val vpn = isVpnConnected()
        // Automatic downloads start only on an unmetered physical network or while the VPN is
        // connected.
        if (!manual && !wifi && !vpn) return
        // The update is captured now; if a newer one replaces it, publishState ignores this job's
        // late writes.
        downloadJob = scope.launch { downloadApk(status.update, manual) }
    }

    /**
     * Returns through one of four outcomes, each published as state: WAITING (paused for network),
     * FAILED (retries exhausted or file rejected), or READY. With allowMobileData false, every
     * round first checks for an allowed network.
     */
    private suspend fun downloadApk(update: UpdateInfo, allowMobileData: Boolean) {
        updatesDir().mkdirs()
        val part = partFile(update)
        // A part longer than the announced size cannot be a valid prefix, so the download starts
        // over.
        if (part.length() > update.size) part.delete()
        publishProgress(update, UpdateState.DOWNLOADING, part.length())
        // Counts consecutive rounds that added no bytes; any progress resets it.
        var satTries = 0
        try {
            while (part.length() < update.size) {
                if (!allowMobileData && !hasUsableNetwork() && !isVpnConnected()) {
                    throw DownloadPaused()
                }
                val before = part.length()
                // Any other failure is swallowed here and judged only by whether the file grew.
                try {
                    downloadFile(update, part, allowMobileData)
                } catch (pause: DownloadPaused) {
                    throw pause
                } catch (cancelled: CancellationException) {
                    throw cancelled
                } catch (_: Exception) {
                    // retried below
                }
                if (part.length() > before) {
                    satTries = 0 // made progress; restart the retry budget
                    continue
                }
                // After the first to fifth empty rounds the waits are 2, 4, 6, 8 and 10 seconds
                // (30 s in total); the sixth empty round ends the job as FAILED without counting
                // toward failCount.
                satTries++
                if (satTries >= 6) {
                    publishState(
                        update,
                        UpdateState.FAILED,
                        part.length(),
                        "Не получилось скачать обновление. Попробую ещё раз позже."
                    )
                    return
                }
                delay(satTries * 2000L)
            }
        } catch (_: DownloadPaused) {
            // No allowed network right now; the download resumes on the next trigger.
            publishProgress(update, UpdateState.WAITING, part.length())
            return
        }
        // The loop exits only when the part has reached the announced size; this also catches a
        // file that went past it.
        if (part.length() != update.size) {
            part.delete()
            failCount++
            publishState(
                update,
                UpdateState.FAILED,
                0,
                "Файл обновления пришёл битым — скачаю заново."
            )
            return
        }
        // The file is streamed through SHA-256 in 64 KiB blocks, so the APK is never held in
        // memory.
        val digest = MessageDigest.getInstance("SHA-256")
        part.inputStream().use {
            val buffer = ByteArray(65536)
            while (true) {
                val read = it.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Gives lowercase two-digit hex per byte with no separators, so update.sha256 has to use
        // the same form to match.
        val sha = digest.digest().joinToString("") { byte -> "%02x".format(byte) }
        if (sha != update.sha256) {
            part.delete()
            failCount++
            publishState(update, UpdateState.FAILED, 0, "Файл обновления пришёл битым — скачаю заново.")
            return
        }
        // The APK must be for this package and carry a higher version code than the installed app.
        val ctx = appContext ?: run {
            part.delete(); failCount++
            publishState(update, UpdateState.FAILED, 0, "Файл обновления пришёл битым — скачаю заново.")
            return
        }
        // Parsing the archive can throw; a failure or a null result skips these checks,
        // the sha is already verified.
        val archive: PackageInfo? = runCatching {
            ctx.packageManager.getPackageArchiveInfo(part.absolutePath, 0)
        }.getOrNull()
        if (archive != null) {
            // An archive for a different package id is rejected even when its hash matched.
            if (archive.packageName != ctx.packageName) {
                part.delete(); failCount++
                publishState(update, UpdateState.FAILED, 0, "Файл обновления пришёл битым — скачаю заново.")
                return
            }
            val installed = runCatching { ctx.packageManager.getPackageInfo(ctx.packageName, 0) }.getOrNull()
            if (installed != null) {
                // longVersionCode exists from API 28; older devices only have the int versionCode.
                val newCode = if (Build.VERSION.SDK_INT >= 28) archive.longVersionCode else archive.versionCode.toLong()
                val curCode = if (Build.VERSION.SDK_INT >= 28) installed.longVersionCode else installed.versionCode.toLong()
                // Equal or lower version codes are rejected, e.g. an archive with code 41 against
                // an installed 41.
                if (newCode <= curCode) {
                    part.delete(); failCount++
                    publishState(update, UpdateState.FAILED, 0, "Файл обновления пришёл битым — скачаю заново.")
                    return
                }
            }
        }
        // Reset before the rename: the file has passed every check, so a failed rename does not
        // count against the automatic retry limit.
        failCount = 0
        val ready = apkFile(update)
        // Clears any leftover file with the ready name before the part is renamed into its place.
        ready.delete()
        if (!part.renameTo(ready)) {
            part.delete()
            publishState(update, UpdateState.FAILED, 0, "Не получилось сохранить обновление.")
            return
        }
        publishProgress(update, UpdateState.READY, update.size)
        // Updates with level "quiet" reach READY without a notification or reminder.
        if (update.level != "quiet") {
            showReadyNotification(update)
            scheduleReminder()
        }
    }

    /**
     * Makes one resumed request for the bytes after the part's current length. It returns normally
     * after writing, or when the server says the range is already complete. It throws on every
     * other outcome, and downloadApk then judges the round by file growth.
     */
    private suspend fun downloadFile(update: UpdateInfo, file: File, allowMobileData: Boolean) {
        var url = update.url
        // Up to four requests, so at most three redirects can be followed to content; a fourth
        // redirect reaches the throw after the loop.
        repeat(4) {
            // Re-read on each attempt so a redirected request resumes from the actual file length.
            val offset = file.length()
            val headers = mapOf(
                "User-Agent" to "okhttp/4.12.0",
                "Range" to "bytes=$offset-"
            )
            // A connected VPN with a config routes the download through that config, via
            // AppCore.fetchVia, instead of a direct connection.
            val proxy = VpnStatus.config
            val response: Triple<Int, Map<String, String>, Pair<Closeable, InputStream>> =
                if (proxy != null && isVpnConnected()) {
                    val proxied = AppCore.fetchVia(proxy, url, headers)
                    Triple(proxied.code, proxied.headers, proxied to proxied.body)
                } else {
                    try {
                        openConnection(url, headers)
                    } catch (e: Exception) {
                        // While the VPN is starting, no bootstrap tunnel is tried, to avoid
                        // competing with it; the direct failure goes back to downloadApk.
                        if (VpnStatus.status.value == "connecting") throw e
                        // No direct route: bring up a temporary tunnel through one of the known servers.
                        var bridge: LocalProxy? = null
                        if (VpnStatus.status.value != "connected" && VpnStatus.status.value != "connecting") {
                            // The lock and the active flag allow only one bootstrap tunnel at a
                            // time; a caller that finds one already active gets no bridge and
                            // rethrows the direct error.
                            BootstrapTunnel.lock.lock()
                            try {
                                if (!BootstrapTunnel.active &&
                                    VpnStatus.status.value != "connected" &&
                                    VpnStatus.status.value != "connecting"
                                ) {
                                    // Servers are tried in the order serverCandidates returns
                                    // them; the loop stops early if the real VPN starts connecting
                                    // meanwhile.
                                    for ((server, transport) in AppCore.serverCandidates()) {
                                        if (VpnStatus.status.value == "connected" ||
                                            VpnStatus.status.value == "connecting"
                                        ) {
                                            break
                                        }
                                        var started = false
                                        try {
                                            val random = SecureRandom()
                                            // Random local port in 20000..59999 with random 12-
                                            // and 24-character credentials for this proxy.
                                            val candidate = LocalProxy(
                                                random.nextInt(40000) + 20000,
                                                RandomStrings.next(random, 12),
                                                RandomStrings.next(random, 24)
                                            )
                                            val config = XrayConfigBuilder.buildDefaultConfig(listOf(server to transport), candidate)
                                            Libxray.start(config, AppCore.appCtx.filesDir.absolutePath)
                                            started = true
                                            // Short wait for the tunnel to start listening before
                                            // the probe checks it.
                                            Thread.sleep(400L)
                                            if (AppCore.probe(candidate)) {
                                                BootstrapTunnel.active = true
                                                bridge = candidate
                                                break
                                            }
                                        } catch (_: Exception) {
                                            // try the next server
                                        } finally {
                                            // A tunnel that failed its probe is stopped before the
                                            // next candidate, but only while the VPN is neither
                                            // connected nor connecting.
                                            if (started && !BootstrapTunnel.active &&
                                                VpnStatus.status.value != "connected" &&
                                                VpnStatus.status.value != "connecting"
                                            ) {
                                                runCatching { Libxray.stop() }
                                            }
                                        }
                                    }
                                }
                            } finally {
                                BootstrapTunnel.lock.unlock()
                            }
                        }
                        // Neither direct nor bridged access worked, so the original connection
                        // error is what the caller sees.
                        if (bridge == null) throw e
                        try {
                            val proxied = AppCore.fetchVia(bridge, url, headers)
                            Triple(
                                proxied.code,
                                proxied.headers,
                                Closeable {
                                    proxied.close()
                                    BootstrapTunnel.stop()
                                } to proxied.body
                            )
                        } catch (e2: Exception) {
                            // The tunnel was started for this request only, so it is torn down
                            // when the request itself fails.
                            BootstrapTunnel.stop()
                            throw e2
                        }
                    }
                }
            val code = response.first
            val responseHeaders = response.second
            val connection = response.third.first
            val input = response.third.second
            try {
                when {
                    code == 200 -> {
                        // A full 200 body starts from byte 0, so the part is overwritten instead
                        // of appended to, even though a range was asked for.
                        copyStream(update, input, file, append = false, allowMobileData = allowMobileData)
                        return
                    }
                    code == 206 -> {
                        // Reads the start offset from a header like "bytes
                        // 1048576-2097151/5000000", which gives 1048576.
                        val responseStart = responseHeaders["content-range"]
                            ?.let { range -> Regex("bytes (\\d+)-").find(range) }
                            ?.groupValues
                            ?.get(1)
                            ?.toLongOrNull()
                        // Appending at the wrong offset would corrupt the file, so it is dropped;
                        // the shrunk file then counts as an empty round in downloadApk.
                        if (responseStart != null && responseStart != offset) {
                            file.delete()
                            throw IllegalStateException("range start")
                        }
                        copyStream(update, input, file, append = true, allowMobileData = allowMobileData)
                        return
                    }
                    code == 416 -> {
                        // 416 with offset >= size means the file is already complete and the
                        // download loop will end; below the size the local part is assumed bad and
                        // restarted.
                        if (offset < update.size) {
                            file.delete()
                            throw IllegalStateException("range")
                        }
                        return
                    }
                    code in listOf(301, 302, 303, 307, 308) -> {
                        val location = responseHeaders["location"] ?: throw IllegalStateException("redirect")
                        // Resolves relative Location values against the current URL; the next
                        // round re-sends the Range header to the new address.
                        url = URL(URL(url), location).toString()
                    }
                    else -> {
                        throw IllegalStateException("http $code")
                    }
                }
            } finally {
                // Runs after every branch, including the redirect, so each response's connection
                // or tunnel is released before the next request.
                runCatching { connection.close() }
            }
        }
        throw IllegalStateException("too many redirects")
    }

    /**
     * Appends or overwrites the target file from input, checking for cancellation before every
     * read. The total may not pass update.size, and progress is published about every 256 KiB.
     * Without mobile data, the network is re-checked about every 2 MiB.
     */
    private suspend fun copyStream(
        update: UpdateInfo,
        input: InputStream,
        file: File,
        append: Boolean,
        allowMobileData: Boolean
    ) {
        FileOutputStream(file, append).use { output ->
            val buffer = ByteArray(65536)
            // Counts bytes in the file, including those already there, so progress and the size
            // limit refer to the whole APK.
            var write = if (append) file.length() else 0L
            var reported = write
            var checked = write
            while (true) {
                currentCoroutineContext().ensureActive()
                val read = input.read(buffer)
                if (read < 0) break
                write += read
                if (write > update.size) {
                    // The stream is closed before the delete, so an oversized body leaves nothing
                    // behind.
                    output.close()
                    file.delete()
                    throw IllegalStateException("too big")
                }
                output.write(buffer, 0, read)
                if (write - reported > 262144L) {
                    publishProgress(update, UpdateState.DOWNLOADING, write)
                    reported = write
                }
                if (!allowMobileData && write - checked > 2097152L) {
                    if (!hasUsableNetwork() && !isVpnConnected()) {
                        // Flushes what was already written so the next resume starts from those
                        // bytes.
                        output.flush()
                        throw DownloadPaused()
                    }
                    checked = write
                }
            }
            publishProgress(update, UpdateState.DOWNLOADING, write)
        }
    }

    // "identity" keeps byte offsets matching the file for Range resume.
    fun openConnection(
        url: String,
        headers: Map<String, String>
    ): Triple<Int, Map<String, String>, Pair<Closeable, InputStream>> {
        // Redirects are handled by downloadFile, so the Range header is sent again to each new
        // location.
        val connection = (URL(url).openConnection() as HttpURLConnection)
        connection.connectTimeout = 15_000
        connection.readTimeout = 30_000
        connection.instanceFollowRedirects = false
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        connection.setRequestProperty("Accept-Encoding", "identity")
        val responseCode = connection.responseCode
        // HttpURLConnection reports the status line under a null key; it is dropped, names are
        // lowercased for lookup, and only the first value of each header is kept.
        val responseHeaders = connection.headerFields
            .filterKeys { it != null }
            .mapKeys { it.key.lowercase(Locale.ROOT) }
            .mapValues { it.value.firstOrNull() ?: "" }
        // Error responses read from errorStream, which may be null; an empty stream stands in so
        // callers always have something to close.
        val stream = (if (responseCode < 400) {
            connection.inputStream
        } else {
            connection.errorStream
        }) ?: ByteArrayInputStream(ByteArray(0))
        // Closing releases both the stream and the connection; a failure to close the stream does
        // not prevent the disconnect.
        val closeable = Closeable {
            runCatching { stream.close() }
            connection.disconnect()
        }
        return Triple(responseCode, responseHeaders, closeable to stream)
    }

    @JvmStatic fun showReadyNotification(update: UpdateInfo) {
        val ctx = appContext ?: return
        // Stamped before building, so the daily limit in onUpdateAvailable counts this attempt
        // even if posting fails.
        AppCore.prefs.edit().putLong("updN", System.currentTimeMillis()).apply()
        // Strips whitespace and leading bullet marks: "  • Faster connect" becomes "Faster
        // connect".
        val clean = { it: String ->
            it.trim().trimStart('•', '-', '*', ' ')
        }
        val summary = update.notes.lineSequence()
            .map(clean)
            .firstOrNull { it.isNotEmpty() }
            ?: "Нажми, чтобы посмотреть, что нового"
        // Updates with level "required" get a different title prefix; the version is appended in
        // both cases.
        val title = (when {
            update.level == "required" -> "Нужно обновить Вася VPN до "
            else -> "Готово обновление Вася VPN "
        }) + update.version
        val openIntent = Intent(ctx, MainActivity::class.java)
            .setAction("vpn.vasya.app.UPDATE_SHOW")
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        val installIntent = Intent(ctx, MainActivity::class.java)
            .setAction("vpn.vasya.app.UPDATE_INSTALL")
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
        // FLAG_IMMUTABLE is required for PendingIntents from API 31; FLAG_UPDATE_CURRENT refreshes
        // extras on an existing matching intent.
        val secure = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // From API 26 notifications need a channel, which NotificationChannels.builder supplies;
        // older versions use the plain builder.
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannels.builder(ctx)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(ctx)
        }
        val notification = builder.setSmallIcon(R.drawable.ic_tile)
            .setContentTitle(title)
            .setContentText(summary)
            .setStyle(Notification.BigTextStyle().bigText(update.notes.ifBlank { summary }))
            .setContentIntent(
                PendingIntent.getActivity(ctx, 10, openIntent, secure)
            )
            .setAutoCancel(true)
            .addAction(
                @Suppress("DEPRECATION")
                Notification.Action.Builder(
                    null,
                    "Обновить",
                    PendingIntent.getActivity(ctx, 11, installIntent, secure)
                ).build()
            )
            .build()
        try {
            // Id 2 is the one clearPendingUpdate cancels, and a later notification replaces this
            // one.
            ctx.getSystemService(NotificationManager::class.java)?.notify(2, notification)
        } catch (_: Throwable) {
        }
    }

    /**
     * Writes only while the current state is for the same hash, and never when the state is null,
     * so a job for a replaced or cleared update cannot overwrite the new state.
     */
    @JvmStatic fun publishState(update: UpdateInfo, phase: UpdateState, bytes: Long, reason: String) {
        // A different update replaced this one mid-flight: drop the late write.
        if (updateState.value?.update?.sha256 == update.sha256) {
            updateState.value = UpdateStatus(update, phase, bytes, reason)
        }
    }

    fun publishProgress(update: UpdateInfo, phase: UpdateState, bytes: Long) {
        publishState(update, phase, bytes, "")
    }

    /**
     * Requires appContext to be set; partFile and apkFile both build on this folder.
     */
    private fun updatesDir(): File = File(appContext!!.filesDir, "updates")

    /**
     * The version in the name keeps files of different updates apart; e.g. version "1.2.3 beta/2"
     * gives "Vasya-1.2.3_beta_2.part".
     */
    @JvmStatic fun partFile(update: UpdateInfo): File =
        File(updatesDir(), "Vasya-${sanitizeFileName(update.version)}.part")

    @JvmStatic fun apkFile(update: UpdateInfo): File =
        File(updatesDir(), "Vasya-${sanitizeFileName(update.version)}.apk")

    private fun sanitizeFileName(name: String): String =
        Pattern.compile("[^0-9A-Za-z._-]").matcher(name).replaceAll("_")

    // True when the physical (non-VPN) network is unmetered or temporarily unmetered.
    private fun hasUsableNetwork(): Boolean {
        val ctx = appContext ?: return false
        val manager = ctx.getSystemService(ConnectivityManager::class.java) ?: return false
        // Failures while listing networks are treated as having no networks.
        val networks = try {
            manager.allNetworks.mapNotNull {
                manager.getNetworkCapabilities(it)
            }
        } catch (_: Throwable) {
            emptyList()
        }
        val physicalNetworks = networks.filter {
            it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                !it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }
        val capabilities = manager.activeNetwork
            ?.let(manager::getNetworkCapabilities)
            ?.takeIf { !it.hasTransport(NetworkCapabilities.TRANSPORT_VPN) }
            ?: physicalNetworks.firstOrNull {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
            ?: physicalNetworks.firstOrNull()
            ?: return false
        // The temporarily-not-metered capability only exists from API 30.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ||
            (
                Build.VERSION.SDK_INT >= 30 &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED)
                )
    }

    /**
     * Both are needed: downloadFile routes through VpnStatus.config, so a connected status without
     * a config does not count.
     */
    fun isVpnConnected(): Boolean {
        return VpnStatus.status.value == "connected" && VpnStatus.config != null
    }

    /**
     * A one-shot RTC alarm one day ahead, which does not wake the device; the same request code
     * and action make a new call replace the earlier alarm.
     */
    @JvmStatic fun scheduleReminder() {
        val ctx = appContext ?: return
        val alarmManager = ctx.getSystemService(AlarmManager::class.java) ?: return
        val secure = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        try {
            alarmManager.set(
                AlarmManager.RTC,
                System.currentTimeMillis() + 86400000L,
                PendingIntent.getBroadcast(
                    ctx,
                    7,
                    Intent(ctx, UpdateReceiver::class.java).setAction("vpn.vasya.app.UPDATE_REMIND"),
                    secure
                )
            )
        } catch (_: Throwable) {
        }
    }

    /**
     * Removes the pending update's preference, files, reminder alarm and notification unless the
     * stored version is still newer than the installed one; can run before appContext is set and
     * fills it in.
     */
    @JvmStatic fun clearPendingUpdate(context: Context) {
        if (appContext == null) appContext = context.applicationContext
        // A stored update that is still newer than the installed version is kept.
        val stored = AppCore.prefs.getString("upd", null)
        val installingVersion = if (stored != null) {
            // Unreadable JSON gives null, and the stored entry is then cleared.
            runCatching { JSONObject(stored).optString("version") }.getOrNull()
        } else {
            null
        }
        // Files still belonging to a newer update survive, e.g. when this runs at startup before
        // the update is installed.
        if (installingVersion != null && UpdateInfo.isNewerThanBaseVersion(installingVersion)) return
        AppCore.prefs.edit().putString("upd", null).apply()
        // Uses the given context's files directory directly, so this works even when appContext is
        // null.
        File(context.filesDir, "updates").listFiles()?.forEach { it.delete() }
        val ctx = appContext
        if (ctx != null) {
            try {
                // Must use the same component, action and request code 7 as scheduleReminder to
                // match the pending alarm.
                ctx.getSystemService(AlarmManager::class.java)?.cancel(
                    PendingIntent.getBroadcast(
                        ctx,
                        7,
                        Intent(ctx, UpdateReceiver::class.java).setAction("vpn.vasya.app.UPDATE_REMIND"),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            } catch (_: Throwable) {
            }
        }
        try {
            // Id 2 matches the id posted by showReadyNotification.
            context.getSystemService(NotificationManager::class.java)?.cancel(2)
        } catch (_: Throwable) {
        }
    }
}
