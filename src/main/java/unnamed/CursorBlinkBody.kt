/*
 * Runs as a coroutine body. It waits for the earlier job to end, then switches the shared alpha
 * between 1 and 0 until the coroutine is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/** The cursor's blinker: stops the previous one, then shows and hides the cursor every 500 ms until cancelled. */
class CursorBlinkBody(private val previous: Job?, private val blink: SuspendSnapshot) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancelling and then joining makes sure the previous job has fully stopped before this
        // one writes alpha.
        previous?.cancel(null)
        previous?.join()
        try {
            blink.alpha.floatValue = 1f
            // With animation off, the cursor stays at full alpha and the coroutine only waits to
            // be cancelled.
            if (!blink.animate) awaitCancellation()
            while (true) {
                delay(500L)
                blink.alpha.floatValue = 0f
                delay(500L)
                blink.alpha.floatValue = 1f
            }
        } catch (e: Throwable) {
            // Every exit, including cancellation, hides the cursor before the error is rethrown.
            blink.alpha.floatValue = 0f
            throw e
        }
    }
}
