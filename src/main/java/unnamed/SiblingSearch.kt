/*
 * A callback for a beyond-bounds layout pass during directional focus search. Each time more
 * content has been laid out, it repeats the sibling search from the focused item and tells the
 * layout whether to keep extending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.node.requireOwner

/** Runs the sibling search again once more content has been laid out beyond the visible bounds. */
class SiblingSearch(
    val activeTarget: Any?,
    val parent: FocusTargetNode,
    val focusedItem: FocusTargetNode,
    val direction: Int,
    val onFound: (FocusTargetNode) -> Boolean,
    val id: Int,
) : (BeyondBoundsLayout.BeyondBoundsScope) -> Boolean? {
    override fun invoke(scope: BeyondBoundsLayout.BeyondBoundsScope): Boolean? {
        val found = searchFocusDirection(parent, focusedItem, direction, onFound)
        // A focus change during the layout pass ends the search.
        if (activeTarget != parent.requireOwner().focusOwner.activeFocusTargetNode) return true
        // A non-null result ends the pass: true when a target was found, false when nothing was
        // found and no content is left; null asks for more content.
        return if (found || !scope.hasMoreContent) found else null
    }
}
