/*
 * Handles a new value from an option picker: it keeps the selection in state and resets the state
 * that depends on it.
 */
package unnamed

import androidx.compose.runtime.MutableState

/** Option pickers by case id; 0 is the sign-in form's Password / Email code choice, which starts the code step over. */
class ValueChangeAction(
    private val selected: MutableState<Any?>,
    private val codeSent: MutableState<Boolean>,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                // Picking the current option again returns early, so a code that was already sent
                // isn't discarded.
                if (selected.value == value) return
                selected.value = value
                codeSent.value = false
            }
            else -> error("Unknown option action $id")
        }
    }
}
