/*
 * Static wrappers that let Java code call Compose layout modifiers and shapes with plain float
 * sizes, each converted to dp before the call. Each modifier helper returns the given modifier
 * with one element appended, so the order of calls decides the order in which padding and click
 * handling apply.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object SharedHelpers {
    /**
     * Emits an empty Spacer of the given width in dp; being composable, it can only run during
     * composition.
     */
    @JvmStatic
    @Composable
    fun horizontalSpace(width: Float) = Spacer(Modifier.width(width.dp))

    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /**
     * The click handler covers whatever area the modifier chain has at this point, so padding
     * added before it enlarges the tappable area.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * Arguments are start, top, end, bottom; start and end follow layout direction, so they swap
     * in right-to-left layouts.
     */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingValues(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}
