/*
 * Checks whether a username is free from the UI. UsernameLookup runs the server call while raising
 * a progress flag. runWithAction wraps such a block, so a failure becomes a message through
 * UsernameStateAction instead of escaping the coroutine.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/** Runs [block]; a failure other than cancellation goes to [onError]. */
suspend fun runWithAction(onError: (Throwable) -> Unit, block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Only an Exception reaches onError; an Error still propagates.
        onError(e)
    }
}

/** Merged username-state callbacks, by case id; case 5 shows why the availability lookup failed. */
class UsernameStateAction(private val target: MutableState<String?>, private val id: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (id) {
            5 -> target.value = Errors.message("Couldn't check that username.", error)
            else -> error("Unknown action $id")
        }
    }
}

/**
 * Asks the server whether [username] is free; while it runs [checking] is set, and [target] gets the
 * server's reason when the name can't be had (null when it is free).
 */
class UsernameLookup(
    private val id: Int,
    private val host: AppServices,
    private val completion: Continuation<Unit>?,
    private val target: MutableState<String?>,
    private val checking: MutableState<Boolean>,
    private val username: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The flag goes up before the call, and the finally block lowers it on success, failure
        // and cancellation alike.
        checking.value = true
        try {
            // A null result means the name is free, and it clears any earlier reason.
            target.value = host.api.checkUsernameAvailable(username)
        } finally {
            checking.value = false
        }
    }
}
