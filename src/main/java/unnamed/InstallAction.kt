/*
 * Runs one suspending install-flow step, chosen by id, when invoked with a coroutine scope and a
 * continuation. invoke starts run as a coroutine on the caller's continuation and returns either
 * its result or the suspended marker. For id 13, the package read happens on Dispatchers.IO, and
 * the state is written after withContext returns, back on the caller's dispatcher.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The install flow's effects, by case id: 13 reads the installed app (version, installer, APK and
 * signing-certificate SHA-256) into [state] off the main thread; 4 sends the device report after
 * the permissions changed.
 */
class InstallAction(
    private val context: Context?,
    private val services: AppServices,
    private val state: MutableState<Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val id: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        when (id) {
            13 -> {
                // requireNotNull throws IllegalArgumentException if the action was built without a
                // context; the same holds for state below.
                val context = requireNotNull(context)
                requireNotNull(state).value = withContext(Dispatchers.IO) { readInstalledApp(context) }
            }
            4 -> services.syncDeviceSnapshot()
            else -> error("Unknown action $id")
        }
    }

    private fun readInstalledApp(context: Context): AppVersionInfo {
        val packageInfo = UpdateManager.getPackageInfo(context, PackageManager.GET_SIGNING_CERTIFICATES)
        val packageManager = context.packageManager
        // API 30 and later read the installer from the install source info.
        val installer = runCatching {
            // Any exception in either lookup leaves installer as null instead of failing the whole
            // read.
            if (Build.VERSION.SDK_INT >= 30) {
                packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(context.packageName)
            }
        }.getOrNull()
        // Reads the installed APK at sourceDir through UpdateManager's computeFileSha256
        // extension.
        val apkSha256 = with(UpdateManager) { File(context.applicationInfo.sourceDir).computeFileSha256() }
        // A null versionName is recorded as ?.
        return AppVersionInfo(
            context.packageName,
            packageInfo.versionName ?: "?",
            packageInfo.longVersionCode,
            apkSha256,
            UpdateManager.getCertificateDigest(packageInfo),
            installer,
        )
    }
}
