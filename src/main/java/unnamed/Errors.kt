/*
 * Static throw helpers callable from Java, plus a message picker and a logger. Each helper is
 * typed Nothing, so callers know control does not continue. Several throw the same exception type
 * and differ only in whether the message is a String or an Any sent through toString.
 */
package unnamed

import android.util.Log

object Errors {
    @JvmStatic
    fun fail(message: Any): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun stateError(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun argumentError(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun failRequirement(message: Any): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun failState(message: Any): Nothing = throw IllegalStateException(message.toString())

    @JvmStatic
    fun failPrecondition(message: Any): Nothing = throw IllegalArgumentException(message.toString())

    @JvmStatic
    fun failNoBranch(): Nothing = throw NoWhenBranchMatchedException()

    /**
     * A null, empty or whitespace-only message falls back; for example, a message of "  " returns
     * fallback.
     */
    @JvmStatic
    fun message(fallback: String, error: Throwable): String = error.message?.takeIf { it.isNotBlank() } ?: fallback

    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun log(message: String) {
        // Logs at error level under the tag Errors.
        Log.e("Errors", message)
    }
}
