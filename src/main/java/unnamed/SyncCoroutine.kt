/*
 * A coroutine body whose kind decides which reader of sendingState feeds an OrderSyncStep built
 * from host, orderKey and submittedState. Kind 0 uses a StateReader, while kind 1 and every other
 * kind use a StateObserver with different arguments.
 */
package unnamed

class SyncCoroutine(
    private val kind: Int,
    private val host: SyncHost,
    private val sendingState: um1,
    private val submittedState: um1,
    private val orderKey: String,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        when (kind) {
            0 -> collectInto(
                StateReader(sendingState, 7),
                OrderSyncStep(host, orderKey, submittedState, null, 1)
            )
            1 -> collectInto(
                StateObserver(sendingState, 11),
                OrderSyncStep(host, orderKey, submittedState, null, 5)
            )
            else -> collectInto(
                StateObserver(sendingState, 21),
                OrderSyncStep(host, orderKey, submittedState, null, 6)
            )
        }
    }
}
