package unnamed

/** A build published on the server (`GET /api/android/latest`). */
data class UpdateInfo(
    @JvmField val id: String,
    @JvmField val versionCode: Long,
    @JvmField val versionName: String,
    @JvmField val packageName: String,
    @JvmField val minSdkVersion: Int?,
    @JvmField val sha256: String,
    @JvmField val sizeBytes: Long,
    @JvmField val filename: String,
    @JvmField val notes: String,
    @JvmField val mandatory: Boolean,
    @JvmField val publishedAt: String,
    @JvmField val downloadPath: String,
)
