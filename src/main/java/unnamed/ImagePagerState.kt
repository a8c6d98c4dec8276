/*
 * A PagerState that reads its page count from a lambda kept in Compose state. Replacing the lambda
 * in pageCountSource changes the count seen by later reads, and SAVER restores only the position.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/** A pager state whose page count is read from [pageCountSource] (Compose's rememberPagerState state). */
class ImagePagerState(initialPage: Int, initialPageOffsetFraction: Float, pageCount: () -> Int) :
    PagerState(initialPage, initialPageOffsetFraction) {
    @JvmField
    val pageCountSource: MutableState<() -> Int> = mutableStateOf(pageCount)

    /**
     * Calls the current lambda on every read, so the count follows whatever pageCountSource holds
     * at that moment.
     */
    override val pageCount: Int get() = pageCountSource.value()

    fun currentPage(): Int = currentPage

    /**
     * The offset is clamped before saving, so 0.8 is stored as 0.5. A restored state reports 0
     * pages until pageCountSource gets a new lambda.
     */
    companion object {
        /** Saves the page and its offset; the page count comes back from the next composition. */
        @JvmField
        val SAVER: Saver<ImagePagerState, *> = listSaver(
            save = { listOf(it.currentPage, it.currentPageOffsetFraction.coerceIn(-0.5f, 0.5f)) },
            restore = { ImagePagerState(it[0] as Int, it[1] as Float) { 0 } },
        )
    }
}
