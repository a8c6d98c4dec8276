/*
 * Bridges callback-style payment results to a suspending checkout. Callbacks call resume or
 * resumeWithException, and the checkout suspends in awaitResult until one of them arrives.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A checkout's result as the payment callbacks hand it in: a failure. */
interface SuspendResult {
    fun resumeWithException(exception: Throwable)
}

/** A checkout's result as the payment callbacks hand it in: a value. */
interface PaymentCallback {
    fun resume(value: Any?)
}

/** The one pending checkout: completed once by the payment callbacks, awaited by the checkout. */
class DeferredResult : SuspendResult, PaymentCallback {
    private val result = CompletableDeferred<Any?>()

    override fun resume(value: Any?) {
        // complete and completeExceptionally do nothing once the deferred is done, so only the
        // first value or failure counts and later ones are dropped.
        result.complete(value)
    }

    override fun resumeWithException(exception: Throwable) {
        result.completeExceptionally(exception)
    }

    fun cancelWith(exception: Throwable) = resumeWithException(exception)

    suspend fun awaitResult(): Any? = result.await()
}

fun newDeferredResult() = DeferredResult()

/** A checkout replaced by a newer one ends as cancelled. */
typealias CheckoutCancelledException = PaymentCancelledException
