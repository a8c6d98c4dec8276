/*
 * Emits the first status differing from StatusDefaults.DEFAULT, or DEFAULT when none differs or
 * the array is empty.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FirstMismatchCoroutine {
    suspend fun firstMismatch(collector: FlowCollector<Status>, items: Array<Status>) {
        val first: Status = items.firstOrNull { it != StatusDefaults.DEFAULT } ?: StatusDefaults.DEFAULT
        collector.emit(first)
    }
}
