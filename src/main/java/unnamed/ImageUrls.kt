/*
 * For example, "  /a.png " gives "/a.png", and "   " gives null.
 */
package unnamed

object ImageUrls {
    /** The image address to load: surrounding blanks dropped, a blank or missing one gives null. */
    @JvmStatic
    fun resolve(url: String?): String? = url?.trim()?.takeIf { it.isNotEmpty() }
}
