/*
 * Runs one state fetch as a suspend block: on first entry it builds a DeferredStateFetch from the
 * stored options and passes it to source.fetchState, and on resume it returns whatever fetchState
 * produced. create copies all options into a new instance, and invoke starts that copy.
 */
package unnamed

/** Suspend lambda that calls [DataSource.fetchState] with a [DeferredStateFetch] block and returns its result. */
class DeferredStateLambda(
    completion: Continuation<*>?,
    val store: OnValueChange,
    val source: DataSource,
    val forceRefresh: Boolean,
    val notifyOnly: Boolean,
) : ContinuationImpl(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)
                val collector = DeferredStateFetch(null, store, source, notifyOnly, forceRefresh)
                label = 1
                // forceRefresh goes to both the fetch and the collector, while notifyOnly reaches
                // only the collector.
                val r = source.fetchState(forceRefresh, collector, this)
                return if (r === suspended) suspended else r
            }
            1 -> {
                ResultHelper.throwOnFailure(result)
                // Resumed with fetchState's value, which becomes this block's result instead of
                // Unit.
                return result
            }
            else -> Errors.fail("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> =
        DeferredStateLambda(completion, store, source, forceRefresh, notifyOnly)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(completion, scope) as DeferredStateLambda).invokeSuspend(Unit)
}
