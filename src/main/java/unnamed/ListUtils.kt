/*
 * Gives Java callers small list helpers: copying or wrapping arrays, element access that returns
 * null instead of throwing, and a collection's size.
 */
package unnamed

import java.util.Collections

object ListUtils {
    /**
     * Null and empty arrays both give the shared empty list. Otherwise the elements are copied and
     * the copy is wrapped read-only, so later writes to the array don't show through.
     */
    @JvmStatic
    fun <T> copyOf(items: Array<out T>?): List<T> =
        if (items == null || items.isEmpty()) emptyList() else Collections.unmodifiableList(items.toList())

    @JvmStatic
    fun <T> listOf(items: Array<out T>): List<T> = items.toList()

    @JvmStatic
    fun <T> firstOrNull(items: List<T>): T? = items.firstOrNull()

    /**
     * Any index below 0, or at or past the size, gives null instead of throwing.
     */
    @JvmStatic
    fun <T> getOrNull(index: Int, items: List<T>): T? = items.getOrNull(index)

    /** A list's capacity for the copy of [collection]: its size. */
    @JvmStatic
    fun collectionSize(collection: Collection<*>): Int = collection.size
}
