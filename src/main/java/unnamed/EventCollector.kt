/*
 * Watches the repository's event stream for gestures and runs each one as a drag on the
 * repository's dragTarget. An instance of any kind other than 0 loops while its scope is active
 * and waits for a GestureStart. It then reports the start and opens a drag in which a nested
 * kind-0 instance passes each GestureDelta to the drag consumer. The two instances share one
 * Continuation3 node, so after the drag the outer loop reads the last event the inner loop stored
 * and picks onGestureStop or onGestureCancel.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class EventCollector(
    private val kind: Int,
    private var node: Continuation3?,
    private val repository: MagnifierHandle
) {
    constructor(repository: MagnifierHandle) : this(1, null, repository)

    suspend fun collect(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                // Forwards deltas until the gesture stops or is cancelled
                val collector = receiver as DeltaConsumer
                // Only kind 0 reads node, and the secondary constructor passes null with kind 1,
                // so a kind-0 instance must always be built with a node.
                val currentNode = node!!
                while (true) {
                    val value = currentNode.value
                    if (value is GestureStop || value is GestureCancel) {
                        return Unit
                    }
                    if (value is GestureDelta) {
                        collector.invoke(value)
                    }
                    // Writing the next event back into the shared node lets the outer loop see the
                    // stop or cancel event after perform returns.
                    currentNode.value = repository.events?.let { GestureDetector2.nextEvent(it) }
                }
            }
            else -> {
                val scope = receiver as CoroutineScope
                while (scope.isActive) {
                    val eventNode = Continuation3()
                    eventNode.value = repository.events?.let { GestureDetector2.nextEvent(it) }
                    val value = eventNode.value
                    // Any event that is not a GestureStart is dropped, including null when events
                    // is null, and a fresh node is made on the next pass.
                    if (value !is GestureStart) {
                        continue
                    }
                    repository.onGestureStart(value)
                    try {
                        repository.dragTarget.perform(InputPriority.UserInput) { consumer ->
                            EventCollector(0, eventNode, repository).collect(consumer)
                        }
                        val endValue = eventNode.value
                        if (endValue is GestureStop) {
                            repository.onGestureStop(endValue)
                        } else if (endValue is GestureCancel) {
                            repository.onGestureCancel()
                        }
                    } catch (exception: CancellationException) {
                        repository.onGestureCancel()
                    }
                }
                Unit
            }
        }
    }
}
