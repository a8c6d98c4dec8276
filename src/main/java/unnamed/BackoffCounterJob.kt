/*
 * Runs a suspendable counter job on a shared IntState, with kind choosing between two modes. Kind
 * 0 waits one second and then lowers a positive counter by exactly one. Any other kind raises the
 * counter in 45 ms steps until it reaches 31. invoke starts a fresh copy built by create, and
 * invokeSuspend is re-entered on each resume, using label to tell the first run from a resume
 * after a delay.
 */
package unnamed

class backoffCounterJob : SuspendBlock, TwoArgFunction {
    val kind: Int
    val counter: IntState
    /**
     * Resume point: 0 before the first run and 1 once a delay has been started; any other value
     * makes invokeSuspend fail.
     */
    var label = 0

    constructor(counter: IntState, completion: ContinuationRef, kind: Int) :
            super(2, completion) {
        this.kind = kind
        this.counter = counter
    }

    override
    fun create(completion: ContinuationRef, value: Any?): ContinuationRef {
        return when (kind) {
            0 -> backoffCounterJob(counter, completion, 0)
            else -> backoffCounterJob(counter, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle
        val completion = p2 as ContinuationRef
        return (create(completion, scope) as backoffCounterJob).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val obj = SuspendState.COROUTINE_SUSPENDED
        when (kind) {

            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        if (counter.getIntValue() > 0) {
                            label = 1
                            // If delay returns without suspending, the decrement below runs at
                            // once; if it suspends, the decrement runs in the label 1 branch on
                            // resume instead.
                            if (Delays.delay(1000L, this) === obj) {
                                return obj
                            }
                            counter.setIntValue(counter.getIntValue() - 1)

                        }
                    }

                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        counter.setIntValue(counter.getIntValue() - 1)


                    }

                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

            }
            else -> {
                when (label) {
                    0 -> ResultChecks.throwOnFailure(result)
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        counter.setIntValue(counter.getIntValue() + 1)
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: starting at 29, the loop delays twice, reaching 30 and then 31, and
                // stops; a counter already at 31 or above is left unchanged.
                while (counter.getIntValue() < 31) {
                    this.label = 1
                    if (Delays.delay(45L, this) === obj) return obj
                    counter.setIntValue(counter.getIntValue() + 1)
                }
            }
        }
        return UnitValue.INSTANCE
    }
}
