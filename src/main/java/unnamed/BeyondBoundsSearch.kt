/*
 * Gives Java callers a way to run FocusTargetNode.searchBeyondBounds. The suppressions let this
 * file use Compose UI members that are not otherwise visible to it, and the raw int is wrapped as
 * a FocusDirection before the search.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.searchBeyondBounds
import androidx.compose.ui.layout.BeyondBoundsLayout

object BeyondBoundsSearch {
    @JvmStatic
    fun <T> search(node: FocusTargetNode, direction: Int, block: BeyondBoundsLayout.BeyondBoundsScope.() -> T?): T? =
        node.searchBeyondBounds(FocusDirection(direction), block)
}
