/*
 * One app-wide unread counter flow, starting at zero, that NotificationRepository keeps current.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide notification counters that screens observe. */
object NotificationCenter {
    @JvmField
    val unreadCount = MutableStateFlow(0)
}
