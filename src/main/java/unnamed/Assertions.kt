/*
 * fail always throws IOException with the given message; its Nothing return type tells Kotlin
 * callers that it never returns.
 */
package unnamed

import java.io.IOException

object Assertions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IOException(message)
}
