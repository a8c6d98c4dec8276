/*
 * Emits a FlowSource to a FlowCollector as a one-step suspend block: variant 0 first wraps it in a
 * SourceWrapper, and other variants send it as is. The value returned by emit is discarded and the
 * block returns Unit. invoke builds a fresh copy through create and starts it.
 */
package unnamed

/** Suspend lambda that emits the source to a collector; variant 0 wraps it in a [SourceWrapper] first. */
class WrapAndCollectLambda(
    val collector: FlowCollector,
    val source: FlowSource,
    completion: Continuation<*>?,
    val variant: Int,
) : ContinuationImpl(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    /**
     * Source-first constructor that always builds variant 0; create uses it to rebuild that
     * variant.
     */
    constructor(source: FlowSource, collector: FlowCollector, completion: Continuation<*>?) :
        this(collector, source, completion, 0)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var value: Any? = Unit
        when (label) {
            0 -> {
                ResultHelper.throwOnFailure(result)
                label = 1
                // Only variant 0 wraps; variants 1 and 2 emit the same unwrapped source.
                val input: Any? = if (variant == 0) SourceWrapper(source) else source
                if (collector.emit(input, this) === suspended) value = suspended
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
            0 -> WrapAndCollectLambda(source, collector, completion)
            // Variant 1 stays 1 and every other non-zero variant becomes 2, which invokeSuspend
            // treats the same as 1.
            1 -> WrapAndCollectLambda(collector, source, completion, 1)
            else -> WrapAndCollectLambda(collector, source, completion, 2)
        }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(completion, scope) as WrapAndCollectLambda).invokeSuspend(Unit)
}
