/*
 * RunnerLambda puts a result into a shared CompletableResult and AwaitLambda reads it back, so one
 * coroutine can compute while another waits on result.deferred.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs [block] and completes [result] with its value or its failure. */
class RunnerLambda(
    private val result: CompletableResult,
    private val block: suspend CoroutineScope.() -> Any?,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            result.deferred.complete(block(scope))
        } catch (e: Throwable) {
            result.deferred.completeExceptionally(e)
        }
    }
}

/** Waits until [result] is complete, then gives its value (or throws its failure). */
class AwaitLambda(
    private val result: CompletableResult,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * await suspends until the deferred completes, and rethrows its exception if it failed.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = result.deferred.await()
}
