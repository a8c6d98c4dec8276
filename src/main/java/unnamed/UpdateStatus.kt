/*
 * The states an app update moves through, kept sealed so that a when over them can be exhaustive.
 * Idle and checking carry nothing, download progress carries byte counts, and not-available and
 * failed may lack the update's info.
 */
package unnamed

/** Where the app update stands; UpdateManager.status holds the current one. */
sealed class UpdateStatus

object UpdateIdle : UpdateStatus()

object UpdateChecking : UpdateStatus()

data class UpdateNotAvailable(@JvmField val info: UpdateInfo?) : UpdateStatus()

data class UpdateAvailable(@JvmField val info: UpdateInfo) : UpdateStatus()

data class UpdateDownloading(
    @JvmField val info: UpdateInfo,
    @JvmField val downloadedBytes: Long,
    @JvmField val totalBytes: Long,
) : UpdateStatus()

data class UpdateVerifying(@JvmField val info: UpdateInfo) : UpdateStatus()

data class UpdateInstalling(@JvmField val info: UpdateInfo) : UpdateStatus()

data class UpdateInstalled(@JvmField val info: UpdateInfo) : UpdateStatus()

data class UpdateFailed(@JvmField val error: String, @JvmField val info: UpdateInfo?) : UpdateStatus()
