/*
 * SpacedBy passes all arrangement work to a SpacedArrangement, and SpacingAlignment adapts an
 * IndexedLambda case into the function that arrangement calls with free space and direction.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.LayoutDirection

/** Arrangement.spacedBy: [space] between children, the rest placed by [alignment]. */
class SpacedBy(
    space: Float,
    rtlMirror: Boolean,
    alignment: SpacingAlignment?,
) : Arrangement.HorizontalOrVertical by SpacedArrangement(space, rtlMirror, alignment)

/** Where a spaced arrangement puts the space its children leave, by case id (3: at the end, children at the start). */
class SpacingAlignment(id: Int) : Function2<Int, LayoutDirection, Int> {
    private val lambda = IndexedLambda(id)

    /**
     * Both arguments are boxed for IndexedLambda and the result is cast back to Int, so a case
     * that returns anything else throws ClassCastException.
     */
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = lambda.invoke(size as Any, layoutDirection as Any) as Int
}
