/*
 * Wraps each emitted value in an IndexedItem with this emitter's index, sends it upstream, then
 * yields.
 */
package unnamed

class SuspendingEmitter(
    val upstream: GestureDetector2,
    val index: Int,
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        upstream.send(
            IndexedItem(index, value),
        )
        yielding()
    }
}
