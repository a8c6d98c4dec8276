/*
 * Builds the device report's permission summary from StackTraces.readPermissionState, folding
 * media access into one storage string.
 */
package unnamed

import android.content.Context

/** The permission states the device report sends. */
object MimicPair {
    @JvmStatic
    fun readPermissions(context: Context): DevicePermissions {
        val state = StackTraces.readPermissionState(context)
        // Partial media access is checked first, so a state with both flags set reports "partial".
        // With neither flag set it reports "denied".
        val storage = when {
            state.mediaPartial -> "partial"
            state.mediaAllowed -> "granted"
            else -> "denied"
        }
        return DevicePermissions(state.notificationsAllowed, state.installAllowed, storage, state.locationStatus)
    }
}

class DevicePermissions(
    @JvmField val notifications: Boolean,
    @JvmField val installUpdates: Boolean,
    @JvmField val storage: String,
    @JvmField val location: PermissionStatus,
)

/** "precise", "approximate" or "denied". */
val PermissionStatus.state: String get() = name.lowercase()
