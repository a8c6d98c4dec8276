/*
 * Refreshes a ListingHost as a suspend block, calling refreshItems when variant is 0 and
 * refreshOrders for any other value, and returns Unit once the call completes. invoke builds a
 * fresh copy through create and starts it at label 0.
 */
package unnamed

/** Suspend lambda that runs [ListingHost.refreshItems] for variant 0 and [ListingHost.refreshOrders] otherwise. */
class SuspendCallLambda(
    val host: ListingHost,
    completion: Continuation<*>,
    val variant: Int,
) : ContinuationImpl(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var value: Any? = Unit
        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)
                label = 1
                // label is 1 before the call so that a suspended refresh resumes into branch 1,
                // where its result is discarded.
                val call = if (variant == 0) ListingHost.refreshItems(host, this) else ListingHost.refreshOrders(host, this)
                if (call === suspended) value = suspended
            }
            1 -> ResultHelper.throwOnFailure(result)
            else -> {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                value = null
            }
        }
        return value
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        when (variant) {
            // Any variant other than 0 becomes 1; invokeSuspend tests only for 0, so both choose
            // refreshOrders.
            0 -> SuspendCallLambda(host, completion, 0)
            else -> SuspendCallLambda(host, completion, 1)
        }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(completion, scope) as SuspendCallLambda).invokeSuspend(Unit)
}
