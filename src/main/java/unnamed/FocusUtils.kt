/*
 * Reaches internal Compose focus members for Java callers by suppressing visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.activeChild
import androidx.compose.ui.focus.isEligibleForFocusSearch

object FocusUtils {
    /**
     * Throws ClassCastException unless node is a FocusTargetNode; a node with no active child
     * gives null.
     */
    @JvmStatic
    fun <T : Any> getFocusedChild(node: T): T? = (node as FocusTargetNode).activeChild as T?

    @JvmStatic
    fun canReceiveFocus(node: FocusTargetNode): Boolean = node.isEligibleForFocusSearch
}
