/*
 * Fetches results for the pincode of the current address and writes them into stateFlow. invoke
 * starts a fresh copy, and its first run reads the pincode from addressFlow, which must hold a
 * non-null PostalAddress because it is cast without a null check. It then calls fetchByAddress
 * with the ids list. The result reaches resultFlow directly, or through the label 1 resume when
 * the call suspends.
 */
package unnamed

import java.util.ArrayList

class fetchByAddressJob(
    val repository: AppViewModel,
    val ids: ArrayList<String>,
    val addressFlow: MutableValue<PostalAddress?>,
    val stateFlow: MutableValue<FetchResult?>,
    completion: ContinuationRef
) : SuspendBlock(1, completion), SingleArgFunction {
    var label = 0
    lateinit var resultFlow: MutableValue<FetchResult?>
    override fun invoke(o: Any?): Any? {
        val completion = o as ContinuationRef
        return fetchByAddressJob(repository, ids, addressFlow, stateFlow, completion).invokeSuspend(
            UnitValue.INSTANCE
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val c = repository.source
                val f: String? = (addressFlow.value as PostalAddress).pincode
                // Kept in a field so that the label 1 branch can still write to it after a
                // suspension.
                resultFlow = stateFlow
                label = 1
                var value = c.fetchByAddress(
                    f,
                    ids,
                    this
                )
                if (value === SuspendState.COROUTINE_SUSPENDED) {
                    return value
                }
                resultFlow.value = value as FetchResult?
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
                resultFlow.value = result as FetchResult?
            }

            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return UnitValue.INSTANCE
    }
}
