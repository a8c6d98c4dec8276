/*
 * Wraps one call to Pipelines.execute as a resumable job. invoke takes a YieldScope and a
 * continuation. create copies the captured scope, repository, flows and callbacks into a new
 * instance that holds the YieldScope in input. invokeSuspend then hands everything to
 * Pipelines.execute with itself as the continuation. A suspended result is returned at once, and
 * the later resume enters label 1, which only rethrows a failure before finishing with UnitValue.
 */
package unnamed

class combinedPipelineJob(
    val scope: ScopeHandle,
    val repository: DataSource,
    val addressIdFlow: SingleArgFunction,
    val stateFlow: SingleArgFunction,
    val iterativeToastErrorMessage: ThreeArgFunction,
    val reset: SingleArgFunction,
    completion: ContinuationRef
) : RestrictedBlock(completion), TwoArgFunction {
    var label = 0
    var input: Any? = null

    override fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        val combinedPipelineJob = combinedPipelineJob(
            scope, repository, addressIdFlow,
            stateFlow, iterativeToastErrorMessage, reset, completion
        )
        // input must be set before invokeSuspend runs, because the label 0 branch casts it to
        // YieldScope.
        combinedPipelineJob.input = value
        return combinedPipelineJob
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val yieldScope = o as YieldScope
        return (create(o1 as ContinuationRef, yieldScope)
                as combinedPipelineJob).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val data = input as YieldScope
                label = 1
                var value = Pipelines.execute(
                    data,
                    scope, repository, addressIdFlow,
                    stateFlow, iterativeToastErrorMessage, reset, this
                )
                if (value === SuspendState.COROUTINE_SUSPENDED) {
                    return value
                }
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
            }

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.INSTANCE
    }
}
