/*
 * Small helpers for Java callers: a shared composable lambda, and wrappers for Kotlin-only list
 * and background functions.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

object UiUtils {
    /** Who the defense programmes are for, as chips. */
    @JvmField
    val GLOW_CONTENT: ComposableLambda = composableLambdaInstance(-1601437250, false, UserContent(1, null))

    /**
     * The list is a view over the array, not a copy, so a write to one shows in the other.
     */
    @JvmStatic
    fun listOf(items: Array<*>): List<*> = items.asList()

    @JvmStatic
    fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}
