/*
 * Observes a ScrollState by handing a ScrollObserverBlock to NodeUtils.repeatWithDelay together
 * with intervalMs, 100 and the painter from the store's current state. The block returns Unit once
 * that call completes, and resumes only check for failure.
 */
package unnamed

/** Suspend lambda that runs a [ScrollObserverBlock] through [NodeUtils.repeatWithDelay]. */
class StateObserverLambda(
    val store: ValueHolder,
    val intervalMs: Int,
    completion: Continuation<*>?,
) : ContinuationImpl(2, completion), Function2<ScrollState, Continuation<Unit>, Any?> {
    var label = 0
    /**
     * The ScrollState passed to invoke; create stores it and label 0 reads it.
     */
    var input: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)
                val scroll = input as ScrollState
                val block = ScrollObserverBlock(scroll, store, 0)
                // The store's current value must be a PainterState or this cast throws; the
                // painter is read once, when the block starts.
                val painter = (store.stateFlow.value as PainterState).painter
                label = 1
                val r = NodeUtils.repeatWithDelay(block, intervalMs, 100, painter, this)
                // Suspended: the resume arrives with label 1 and only checks for failure.
                if (r === suspended) return suspended
            }
            1 -> ResultHelper.throwOnFailure(result)
            else -> {
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        StateObserverLambda(store, intervalMs, completion).also { it.input = value }

    override fun invoke(scope: ScrollState, completion: Continuation<Unit>): Any? =
        (create(completion, scope) as StateObserverLambda).invokeSuspend(Unit)

}
