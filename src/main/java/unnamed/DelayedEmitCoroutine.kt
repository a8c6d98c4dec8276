/*
 * Forwards an emittable to a backend, wrapping the event's delay in milliseconds as the value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.delayedEmit(backend: suspend (Emittable, EventValue) -> Unit, emittable: Emittable, event: Settings2) {
    backend(emittable, EventValue(event.delayMillis))
}
