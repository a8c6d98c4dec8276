/*
 * Gathers short aliases and small adapters over WorkManager and Compose so other code, Java
 * included, reaches them in one place. The aliases add no behaviour. Beyond them, it ties a view's
 * insets listening to a composition's lifetime and forwards update checks and notification
 * posting. It also builds WorkManager Constraints that only call setters the running API level
 * accepts, with Kotlin property views for reading them back.
 */
package unnamed

import android.content.SharedPreferences
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.model.WorkSpec
import android.os.Build

typealias RequestBuilder = WorkRequest.Builder<*, *>
typealias OneTimeRequestBuilder = OneTimeWorkRequest.Builder
typealias OneTimeRequest = OneTimeWorkRequest
typealias NetworkKind = NetworkType
typealias WorkScheduler = WorkManager
typealias ExistingPolicy = ExistingWorkPolicy
typealias WorkRecord = WorkSpec
typealias CreationKey = CreationExtras.Key<Any?>
typealias SingleArgFunction = DisposableEffectScope.() -> DisposableEffectResult
typealias Repository = ForumShopApi
typealias Settings = MagnifierHandle
typealias TrackedItem = NotificationItem

/** WorkManager 2.10 keeps no "back off on system interruptions" choice: always unset. */
val WorkSpec.interruptionBackoff: Boolean?
    get() = null

/** The app's shared preferences (rc_prefs). */
val MagnifierHandle.prefs: SharedPreferences
    get() = preferences

object UiLocals {
    @JvmField
    val localView = LocalView
}

/**
 * Composer.Empty is Compose's marker for an unfilled slot, exposed here as a static field.
 */
object ComposeSlots {
    @JvmField
    val empty: Any = Composer.Empty
}

/** Lambda 13: while the composition that reads [holder]'s insets lasts, [view]'s insets are listened to. */
fun IndexedLambda(id: Int, holder: InsetsHolder, view: View): SingleArgFunction {
    // Any other id fails with IllegalArgumentException before a lambda is built.
    require(id == 13) { "Unknown lambda id $id" }
    return {
        // Counted up when the effect enters composition; the onDispose below counts down for the
        // same view, so the two always pair.
        holder.incrementAccessors(view)
        onDispose { holder.decrementAccessors(view) }
    }
}

/** Checks the server for a newer build of this app. */
class UpdateChecker {
    suspend fun fetchLatest(context: android.content.Context, repository: Repository): UpdateInfo? =
        UpdateManager.checkForUpdates(context, repository)

    companion object {
        @JvmField
        val instance = UpdateChecker()
    }
}

/** Shows one notification from the inbox on the phone. */
object ItemNotifier {
    @JvmStatic
    fun notifyItem(context: android.content.Context, item: TrackedItem) = NotificationRepository.post(context, item)
}
typealias OwnerRef = Any

/** Constraints with a network requirement (a NetworkRequest where given, API 28+), device conditions and content trigger delays (-1: none). */
fun WorkConstraints(
    network: NetworkRequestHolder,
    networkType: NetworkType,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    contentTriggerUpdateDelay: Long,
    contentTriggerMaxDelay: Long,
    contentUriTriggers: Set<Constraints.ContentUriTrigger>,
): Constraints {
    val builder = Constraints.Builder()
    // A NetworkRequest is used only when one is present and the device runs API 28 or later;
    // otherwise only the network type is set.
    if (network.request != null && Build.VERSION.SDK_INT >= 28) {
        builder.setRequiredNetworkRequest(network.request, networkType)
    } else {
        builder.setRequiredNetworkType(networkType)
    }
    builder.setRequiresCharging(requiresCharging).setRequiresBatteryNotLow(requiresBatteryNotLow)
        .setRequiresStorageNotLow(requiresStorageNotLow)
    // The idle requirement is applied only from API 23; on older devices the flag is dropped.
    if (Build.VERSION.SDK_INT >= 23) builder.setRequiresDeviceIdle(requiresDeviceIdle)
    if (Build.VERSION.SDK_INT >= 24) {
        // Content URI triggers and both trigger delays are all skipped below API 24.
        contentUriTriggers.forEach { builder.addContentUriTrigger(it.uri, it.isTriggeredForDescendants) }
        // A negative delay means none: -1 leaves the builder's default, while 500 sets a 500 ms
        // delay.
        if (contentTriggerUpdateDelay >= 0) builder.setTriggerContentUpdateDelay(java.time.Duration.ofMillis(contentTriggerUpdateDelay))
        if (contentTriggerMaxDelay >= 0) builder.setTriggerContentMaxDelay(java.time.Duration.ofMillis(contentTriggerMaxDelay))
    }
    return builder.build()
}

/**
 * Kotlin property views over the Constraints getters; both trigger delays read back in
 * milliseconds.
 */
val Constraints.networkRequest: android.net.NetworkRequest?
    get() = requiredNetworkRequest
val Constraints.requiresCharging: Boolean
    get() = requiresCharging()
val Constraints.requiresDeviceIdle: Boolean
    get() = requiresDeviceIdle()
val Constraints.requiresBatteryNotLow: Boolean
    get() = requiresBatteryNotLow()
val Constraints.requiresStorageNotLow: Boolean
    get() = requiresStorageNotLow()
val Constraints.contentTriggerUpdateDelay: Long
    get() = contentTriggerUpdateDelayMillis
val Constraints.contentTriggerMaxDelay: Long
    get() = contentTriggerMaxDelayMillis
