/*
 * Only kind 9 is handled: handle forwards the raw string to the shared events flow without
 * waiting, and any other kind throws.
 */
package unnamed

import android.app.Application

/** Callbacks for server-sent events, by kind; kind 9 is the signed-in message stream. */
class EventHandler(
    private val application: Application,
    private val api: ForumShopApi,
    private val sessionStore: MagnifierHandle?,
    private val kind: Int,
) {
    fun handle(event: String) {
        when (kind) {
            9 -> ChoreographerHolder.shared.events.tryEmit(event)
            else -> error("Unknown event handler $kind")
        }
    }
}
