/*
 * Carries events, including navigation destinations, from any sender to one collector, with
 * extensions that send a ViewScope or BackScope.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * One-shot events for a single collector. Events sent while nobody collects are kept until the
 * collector starts, so an event sent before the first composition is not lost.
 */
class EventChannel<T> {
    private val channel = Channel<T>(Channel.UNLIMITED)
    val events: Flow<T> = channel.receiveAsFlow()

    fun send(event: T) {
        // trySend on an unlimited channel never suspends and fails only after the channel is
        // closed; its result is ignored here.
        channel.trySend(event)
    }
}

typealias SignInRoute = SignInScope

/** Sent on the navigation channel to leave the current destination. */
object BackScope : ViewScope

fun EventChannel<ViewScope>.navigate(destination: ViewScope) = send(destination)

fun EventChannel<ViewScope>.navigateBack() = send(BackScope)
