/*
 * Zero-argument callback that starts one profile save at a time in the given coroutine scope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A form's submit button: caseIndex 0 saves the edited profile through [FormSubmitCoroutine]. */
class OnsubmitCallback(
    private val services: AppServices,
    private val scope: CoroutineScope,
    private val nameState: MutableState<String>,
    private val busyState: MutableState<Boolean>,
    private val phoneState: MutableState<String>,
    private val addressState: MutableState<Any?>,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // A tap while busyState is true does nothing, so repeated taps never start
                // overlapping saves.
                if (busyState.value) return
                // The flag is set before launching, which blocks a second tap that arrives before
                // the coroutine starts. Nothing here clears it again.
                busyState.value = true
                val save = FormSubmitCoroutine(services, phoneState, nameState, addressState, busyState, 0)
                // The save receives the launched coroutine's own scope, so it is cancelled along
                // with the scope passed in.
                scope.launch { save(this) }
            }
            else -> throw IllegalStateException("Unknown submit action $caseIndex")
        }
    }
}
