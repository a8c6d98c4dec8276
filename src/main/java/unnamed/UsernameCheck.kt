package unnamed

import androidx.compose.runtime.MutableState as um1
import kotlinx.coroutines.delay
import java.util.regex.Pattern

/**
 * Validates a username and, when it is well-formed, runs the availability lookup.
 */
internal class UsernameCheck(
    private val username: String,
    private val checking: um1<Boolean>,
    private val target: um1<String?>,
    private val shouldCheck: Boolean,
    private val host: AccountViewModel
) {
    /**
     * Resets both flags on every call, so an early return leaves no spinner running and no old
     * error showing.
     */
    suspend fun checkUsername() {
        checking.value = false
        target.value = null // clear stale error until re-checked

        // Skip when checking is off or the name is blank.
        if (!shouldCheck || username.isBlank()) {
            return
        }

        // One lowercase letter followed by 2 to 19 letters, digits or underscores, 3 to 20
        // characters in all.
        val mention = Pattern.compile("^[a-z][a-z0-9_]{2,19}$")
        if (!mention.matcher(username).matches()) {
            target.value =
                "3\u201320 characters: lowercase letters, numbers and underscores, starting with a letter."
            return
        }

        // wait briefly before running the lookup
        delay(350L)

        // Runs only after the format passes, so malformed names never reach the lookup.
        runWithAction(
            UsernameStateAction(target, 5),
            UsernameLookup(0, host, null, target, checking, username)
        )
    }
}
