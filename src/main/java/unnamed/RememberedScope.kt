/*
 * Gives a composition a coroutine scope it can keep in remember. The wrapped scope receives every
 * CoroutineScope call and is cancelled when the remembered value leaves composition or is never
 * committed.
 */
package unnamed

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** A composition's coroutine scope kept in a remember slot: cancelled when the slot is forgotten or abandoned. */
class RememberedScope(private val scope: CoroutineScope) : CoroutineScope by scope, RememberObserver {
    /**
     * Nothing is done on remember, because the scope is already live from construction.
     */
    override fun onRemembered() {}

    override fun onForgotten() {
        scope.cancel()
    }

    override fun onAbandoned() {
        scope.cancel()
    }
}
