/*
 * Runs the app's self-update: it asks the server for the latest build, downloads or reuses an APK
 * under filesDir/updates, verifies it, and hands it to PackageInstaller. Progress is published
 * through one UpdateStatus StateFlow, and the last fetched UpdateInfo is kept in a second flow.
 * checkForUpdates (directly or through start) decides whether an update exists.
 * startUpdateDownload launches performUpdate, which downloads, then calls verifyDownload, then
 * installUpdate, all under a mutex. installUpdate suspends until the installer's result broadcast
 * arrives, and deleteOldUpdates prunes APKs that are no longer newer than the installed version.
 */
package unnamed

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object UpdateManager {
    /**
     * A SHA-256 digest is 32 bytes, and at two hex characters per byte that gives 64 characters.
     */
    private const val SHA256_HEX_LENGTH = 64
    /**
     * Launched work starts on the main thread, and the SupervisorJob keeps a failed check from
     * cancelling a running install job, or the reverse.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Serializes performUpdate even when it is called directly rather than through
     * startUpdateDownload's job guard.
     */
    private val installMutex = Mutex()
    private val statusFlow = MutableStateFlow<UpdateStatus>(UpdateIdle)
    /**
     * Set on every successful fetch, even when the build is not newer, so getCurrentUpdate and the
     * failure state in checkForUpdates can fall back to it.
     */
    private val updateInfoFlow = MutableStateFlow<UpdateInfo?>(null)
    val status: StateFlow<UpdateStatus> = statusFlow.asStateFlow()
    val updateInfo: StateFlow<UpdateInfo?> = updateInfoFlow.asStateFlow()

    /**
     * Only used to ignore a second launch while one is still active.
     */
    private var checkJob: Job? = null
    private var installJob: Job? = null

    /**
     * Returns the update only when it targets this package with a higher version code, and returns
     * null for every other outcome. Failures become UpdateFailed instead of exceptions, but
     * cancellation still propagates.
     */
    suspend fun checkForUpdates(context: Context, api: ForumShopApi): UpdateInfo? {
        val active = statusFlow.value
        // A check started during download, verification, install or after install would overwrite
        // that progress, so no fetch is made in these states.
        if (
            active is UpdateDownloading ||
            active is UpdateVerifying ||
            active is UpdateInstalling ||
            active is UpdateInstalled
        ) {
            return (statusFlow.value as? UpdateAvailable)?.info
        }

        // Kept so that a cancelled check can put back whatever status the check replaced.
        val restoreStatus = statusFlow.value
        statusFlow.value = UpdateChecking

        return try {
            val update = api.fetchLatestAppVersion()
            updateInfoFlow.value = update
            val installedVersion = getPackageInfo(context, 0).getLongVersionCode()
            when {
                // With version 41 installed, an update of this package at 42 becomes
                // UpdateAvailable, while 41, 40 or a different packageName gives
                // UpdateNotAvailable.
                update == null ||
                    update.packageName != context.packageName ||
                    update.versionCode <= installedVersion -> {
                    statusFlow.value = UpdateNotAvailable(update)
                    // No newer build exists, so any stored APK at or below the installed version
                    // is now useless.
                    deleteOldUpdates(context)
                    null
                }

                else -> {
                    statusFlow.value = UpdateAvailable(update)
                    update
                }
            }
        } catch (cause: CancellationException) {
            // The old status is restored only if no other code has moved the status on since this
            // check began.
            if (statusFlow.value == UpdateChecking) statusFlow.value = restoreStatus
            throw cause
        } catch (cause: Exception) {
            // If the fetch succeeded and a later step threw, updateInfoFlow already holds the
            // fresh update, so the failure still carries it.
            statusFlow.value = UpdateFailed(
                error = cause.message ?: "Could not check for updates.",
                info = updateInfoFlow.value
            )
            null
        }
    }

    fun start(context: Context, api: ForumShopApi) {
        // Repeated calls while a check runs are dropped, not queued.
        if (checkJob?.isActive == true) return
        checkJob = scope.launch { checkForUpdates(context, api) }
    }

    fun startUpdateDownload(context: Context, api: ForumShopApi, info: UpdateInfo) {
        val activeInstall = installJob
        if (activeInstall?.isActive == true) return
        installJob = scope.launch { performUpdate(context, api, info) }
    }

    /**
     * Ends in UpdateNotAvailable, UpdateFailed, UpdateAvailable (on cancellation) or whatever
     * installUpdate leaves, such as UpdateInstalled or a reported installer error.
     */
    suspend fun performUpdate(
        context: Context,
        api: ForumShopApi,
        info: UpdateInfo
    ) = installMutex.withLock {
        try {
            val installedVersion = getPackageInfo(context, 0).getLongVersionCode()
            // Checked again here because the app may have been updated after checkForUpdates ran.
            if (info.versionCode <= installedVersion) {
                statusFlow.value = UpdateNotAvailable(info)
                return@withLock
            }

            val updatesDir = File(context.filesDir, "updates")
            // deleteOldUpdates parses this valtano-<versionCode>.apk pattern to decide which files
            // to keep.
            val apkFile = File(updatesDir, "valtano-${info.versionCode}.apk")
            var expectedDigest: String

            // An APK of the expected size from an earlier download is reused.
            if (apkFile.exists() && apkFile.length() == info.sizeBytes) {
                statusFlow.value = UpdateVerifying(info)
                expectedDigest = withContext(Dispatchers.IO) { apkFile.computeFileSha256() }
            } else {
                // The progress bar starts at 0 of the advertised sizeBytes before any network work
                // starts.
                statusFlow.value = UpdateDownloading(
                    info = info,
                    downloadedBytes = 0L,
                    totalBytes = info.sizeBytes
                )
                val downloadUrl = api.http.resolveUrl(info.downloadPath)
                // Called from downloadFile on the IO dispatcher, and MutableStateFlow accepts
                // value writes from any thread.
                val progress = { downloaded: Long, total: Long ->
                    statusFlow.value = UpdateDownloading(
                        info = info,
                        downloadedBytes = downloaded,
                        totalBytes = total
                    )
                }
                // The string that downloadFile returns becomes the digest that verifyDownload
                // checks the file against.
                expectedDigest = withContext(Dispatchers.IO) {
                    downloadFile(api.http, downloadUrl, apkFile, progress)
                }
            }
            statusFlow.value = UpdateVerifying(info)

            // Any failed check throws with a user-facing message, and the generic catch below
            // turns that message into UpdateFailed.
            verifyDownload(context, apkFile, expectedDigest, info)
            statusFlow.value = UpdateInstalling(info)
            installUpdate(context, apkFile, info)
        } catch (cause: CancellationException) {
            // A cancelled update leaves the build offered again so it can be retried, and the
            // exception is rethrown to keep cancellation working.
            statusFlow.value = UpdateAvailable(info)
            throw cause
        } catch (cause: Exception) {
            val message = cause.message ?: "The update could not be installed."
            statusFlow.value = UpdateFailed(error = message, info = info)
            showMessage(context, message)
        }
    }

    /**
     * Runs its checks from cheapest to most expensive: size, digest format, file hash, APK parse,
     * package identity, version and signer. The first failure throws and stops the rest.
     */
    private suspend fun verifyDownload(
        context: Context,
        apkFile: File,
        expectedDigest: String,
        info: UpdateInfo
    ) {
        withContext(Dispatchers.IO) {
            require(apkFile.exists() && apkFile.length() == info.sizeBytes) {
                "The downloaded update is incomplete."
            }
            // Requires exactly 64 lowercase hex characters, so an uppercase or truncated value is
            // rejected here even though the comparison below ignores case.
            require(expectedDigest.matches(Regex("[0-9a-f]{$SHA256_HEX_LENGTH}"))) {
                "The download server didn't provide an update checksum."
            }

            val actualDigest = apkFile.computeFileSha256()
            require(actualDigest.equals(
                expectedDigest,
                ignoreCase = true
            )) {
                "The downloaded update failed integrity verification."
            }

            // GET_SIGNING_CERTIFICATES is needed for signingInfo to be filled in, and null here
            // means the file could not be parsed as a package.
            val packageInfo = context.packageManager.getPackageArchiveInfo(
                apkFile.path,
                PackageManager.GET_SIGNING_CERTIFICATES
            ) ?: error("The downloaded file is not a valid APK.")

            require(
                packageInfo.packageName == context.packageName &&
                    packageInfo.getLongVersionCode() == info.versionCode
            ) {
                "The downloaded update does not match the expected app."
            }

            // The installed version is read again here, since verification can run well after
            // performUpdate's first check.
            val installedVersion = getPackageInfo(context, 0).getLongVersionCode()

            require(packageInfo.getLongVersionCode() > installedVersion) {
                "The downloaded update is not newer than the installed version."
            }

            // The candidate must carry the same signing certificate digest as the running app, and
            // a null digest on the installed side always fails.
            val trusted = getCertificateDigest(
                getPackageInfo(context, PackageManager.GET_SIGNING_CERTIFICATES)
            )
            val candidate = getCertificateDigest(packageInfo)

            require(trusted != null && trusted == candidate) {
                "The downloaded update is not signed by the expected publisher."
            }
        }
    }

    /**
     * Suspends until the installer broadcasts a final result. Installer failures are reported
     * through reportInstallError and do not throw, while errors in creating or writing the session
     * are thrown to performUpdate.
     */
    private suspend fun installUpdate(context: Context, apkFile: File, info: UpdateInfo) =
        withContext(Dispatchers.IO) {
            suspendCancellableCoroutine<Unit> { continuation ->
                var receiverRegistered = false
                lateinit var receiver: BroadcastReceiver

                // The flag makes the helper idempotent, because several paths may reach it, and
                // runCatching absorbs an unregister that the system rejects.
                fun unregisterReceiver() {
                    if (!receiverRegistered) return
                    receiverRegistered = false
                    runCatching { context.unregisterReceiver(receiver) }
                }

                receiver = object : BroadcastReceiver() {
                    override fun onReceive(receiverContext: Context?, intent: Intent?) {
                        val status = intent?.getIntExtra(
                            PackageInstaller.EXTRA_STATUS,
                            PackageInstaller.STATUS_FAILURE
                        )
                        val sessionId = intent?.getIntExtra(
                            PackageInstaller.EXTRA_SESSION_ID,
                            PackageInstaller.SessionInfo.INVALID_ID
                        ) ?: PackageInstaller.SessionInfo.INVALID_ID
                        // Any result other than a pending prompt or success is final, so that
                        // session is abandoned.
                        if (
                            status != PackageInstaller.STATUS_PENDING_USER_ACTION &&
                            status != PackageInstaller.STATUS_SUCCESS
                        ) {
                            context.packageManager.packageInstaller.abandonSession(
                                sessionId
                            )
                        }
                        when (status) {
                            // The continuation is not resumed here, so the receiver stays
                            // registered and waits for the later broadcast sent after the user
                            // answers the prompt.
                            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                                val prompt = intent?.getParcelableExtra<Intent>(
                                    Intent.EXTRA_INTENT
                                )
                                // Without a prompt intent no further broadcast can come, so the
                                // flow ends here as an error.
                                if (prompt == null) {
                                    unregisterReceiver()
                                    reportInstallError(context, "Android didn't provide an install prompt.")
                                    continuation.resume(Unit)
                                } else {
                                    runCatching {
                                        // NEW_TASK is needed because the activity is started from
                                        // a broadcast callback with a context that need not be an
                                        // Activity.
                                        context.startActivity(
                                            prompt.addFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK
                                            )
                                        )
                                    }.onFailure { cause ->
                                        unregisterReceiver()
                                        reportInstallError(
                                            context = context,
                                            detail = cause.message ?: "Android's installer could not be opened."
                                        )
                                        continuation.resume(Unit)
                                    }
                                }
                            }

                            // Once installed, every stored APK up to the new version is pruned
                            // before UpdateInstalled is published.
                            PackageInstaller.STATUS_SUCCESS -> {
                                unregisterReceiver()
                                deleteOldUpdates(context)
                                statusFlow.value = UpdateInstalled(info)
                                continuation.resume(Unit)
                            }

                            else -> {
                                unregisterReceiver()
                                reportInstallError(
                                    context,
                                    intent?.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)
                                )
                                continuation.resume(Unit)
                            }
                        }
                    }
                }

                // From API 33 the receiver must declare its export state, and NOT_EXPORTED keeps
                // other apps from sending it this action.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(
                        receiver, IntentFilter(UpdateInstallReceiver.ACTION_INSTALL_UPDATE),
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    @Suppress("UnspecifiedRegisterReceiverFlag")
                    context.registerReceiver(
                        receiver,
                        IntentFilter(UpdateInstallReceiver.ACTION_INSTALL_UPDATE)
                    )
                }
                // Set only after registration succeeds, so unregisterReceiver never tries to
                // remove a receiver that was never added.
                receiverRegistered = true

                // The catch below abandons only a session that createSession actually returned.
                var sessionStarted = false
                var sessionId = PackageInstaller.SessionInfo.INVALID_ID
                try {
                    val installer = context.packageManager.packageInstaller
                    sessionId = installer.createSession(
                        PackageInstaller.SessionParams(
                            PackageInstaller.SessionParams.MODE_FULL_INSTALL
                        )
                    )

                    sessionStarted = true

                    installer.openSession(sessionId).use { session ->
                        apkFile.inputStream().use { input ->
                            session.openWrite("valtano.apk", 0, apkFile.length()).use {
                                output ->
                                input.copyTo(output)
                                // Flushes the written bytes to disk before the session is
                                // committed.
                                session.fsync(output)
                            }
                        }

                        val flags =
                            if (Build.VERSION.SDK_INT >= 31) {
                                // On API 31 and later the PendingIntent must be mutable so the
                                // installer can add EXTRA_STATUS and the other result extras to
                                // the broadcast.
                                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            } else {
                                PendingIntent.FLAG_UPDATE_CURRENT
                            }

                        // Using sessionId as the request code gives each session its own
                        // PendingIntent, and setPackage limits delivery to this app.
                        val callback = PendingIntent.getBroadcast(
                            context,
                            sessionId,
                            Intent(UpdateInstallReceiver.ACTION_INSTALL_UPDATE).setPackage(context.packageName),
                            flags
                        )
                        session.commit(callback.intentSender)
                    }

                    // Registered after commit, so cancelling while the user is deciding removes
                    // the receiver and abandons the session.
                    continuation.invokeOnCancellation {
                        unregisterReceiver()
                        runCatching {
                            context.packageManager.packageInstaller.abandonSession(sessionId)
                        }
                    }
                } catch (cause: Exception) {
                    // Cleans up whatever was set up before the failure, then rethrows so
                    // performUpdate reports it.
                    unregisterReceiver()
                    if (sessionStarted) {
                        runCatching {
                            context.packageManager.packageInstaller.abandonSession(sessionId)
                        }
                    }
                    throw cause
                }
            }
        }

    /**
     * A null or blank installer message falls back to a generic text, and the UpdateInfo is taken
     * from the current state.
     */
    private fun reportInstallError(context: Context, detail: String?) {
        val message =
            detail
                ?.takeIf(String::isNotBlank)
                ?: "Android didn't install the update."
        val currentInfo = getCurrentUpdate()
        statusFlow.value = UpdateFailed(error = message, info = currentInfo)
        showMessage(context, message)
    }

    /**
     * During installation the status is UpdateInstalling, so the info normally comes from it, and
     * states with no info fall back to the last fetched update.
     */
    private fun getCurrentUpdate(): UpdateInfo? {
        return when (val current = statusFlow.value) {
            is UpdateAvailable -> current.info
            is UpdateDownloading -> current.info
            is UpdateVerifying -> current.info
            is UpdateInstalling -> current.info
            is UpdateInstalled -> current.info
            is UpdateFailed -> current.info
            else -> updateInfoFlow.value
        }
    }

    /**
     * Returns the lowercase hex SHA-256 of the first certificate's encoded bytes. It returns null
     * when signingInfo is absent, which happens unless signing certificates were requested, or
     * when the certificate array is null or empty.
     */
    @JvmStatic
    fun getCertificateDigest(packageInfo: PackageInfo): String? {
        val signingInfo = packageInfo.signingInfo ?: return null
        val certificates =
            if (signingInfo.hasMultipleSigners()) {
                signingInfo.apkContentsSigners
            } else {
                signingInfo.signingCertificateHistory
            } ?: return null

        return certificates.firstOrNull()
            ?.toByteArray()
            ?.let { certificate ->
                val digest = MessageDigest.getInstance("SHA-256").digest(certificate)
                digest.joinToString(separator = "") { byte -> "%02x".format(byte) }
            }
    }

    // Removes stored APKs that are not newer than the installed version.
    @JvmStatic
    fun deleteOldUpdates(context: Context) {
        // If the installed version cannot be read, Long.MAX_VALUE makes every stored file count as
        // old, so all of them are deleted.
        val installedVersion = runCatching { getPackageInfo(context, 0).getLongVersionCode() }
            .getOrDefault(Long.MAX_VALUE)
        val updatesDir = File(context.filesDir, "updates")

        updatesDir.listFiles()?.forEach { apkFile ->
            val version =
                apkFile.name
                    .removePrefix("valtano-")
                    .removeSuffix(".apk")
                    .toLongOrNull()

            // Files whose names do not parse as valtano-<version>.apk are removed as well.
            // For example, valtano-42.apk is kept only while the installed version is below
            // 42.
            if (version == null || version <= installedVersion) {
                apkFile.delete()
            }
        }
    }

    /**
     * Delegates unchanged to getPackageInfo.
     */
    @JvmStatic
    fun getPackageInfo2(context: Context, flags: Int): PackageInfo = getPackageInfo(context, flags)

    /**
     * On API 33 and later the Int flags are wrapped in PackageInfoFlags, so flags 0 becomes
     * PackageInfoFlags.of(0L), and older releases use the Int overload.
     */
    fun getPackageInfo(context: Context, flags: Int): PackageInfo {
        return if (Build.VERSION.SDK_INT >= 33) {
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.PackageInfoFlags.of(flags.toLong())
            )
        } else {
            context.packageManager.getPackageInfo(context.packageName, flags)
        }
    }

    @JvmStatic
    fun File.computeFileSha256(): String {
        val digest = MessageDigest.getInstance("SHA-256")

        inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 8)
            var bytesRead: Int

            // The loop ends only when read returns -1 at end of stream, and each chunk updates the
            // digest with just the bytes actually read.
            while (input.read(buffer).also { bytesRead = it } >= 0) {
                digest.update(buffer, 0, bytesRead)
            }
        }

        // Each byte becomes two hex digits, so 0x0a gives "0a" and -1 gives "ff", and the whole
        // result is 64 lowercase characters.
        return digest.digest().joinToString(separator = "") { byte -> "%02x".format(byte) }
    }
}
