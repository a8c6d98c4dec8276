/*
 * Holds an online-state flow seeded from Connectivity.online at first use, and a volatile lock
 * flag.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object NetworkMonitor {
    val isOnline = MutableStateFlow(Connectivity.online)

    /** While set, a cached user is not signed in offline when there is no session cookie. */
    @Volatile
    var isLocked = false
}
