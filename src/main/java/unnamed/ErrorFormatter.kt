/*
 * Forwards to Routes.errorMessage, passing the fallback first.
 */
package unnamed

object ErrorFormatter {
    /** The error's own message when it has one, otherwise the fallback text. */
    fun format(fallback: String, e: Throwable): String = Routes.errorMessage(fallback, e)
}
