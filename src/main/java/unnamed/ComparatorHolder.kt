/*
 * Orders focus targets by where their layout nodes are placed. Each argument must be a non-null
 * FocusTargetNode, or requireNotNull or the cast throws. Nodes that can't take part in focus
 * search sort after those that can. Other pairs are ranked by where their root-first layout paths
 * split.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.isEligibleForFocusSearch
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode

object ComparatorHolder {
    @JvmField
    val focusOrder: Comparator<Any?> = Comparator { first, second ->
        val a = requireNotNull(first) as FocusTargetNode
        val b = requireNotNull(second) as FocusTargetNode
        val aEligible = a.isEligibleForFocusSearch
        val bEligible = b.isEligibleForFocusSearch
        if (!aEligible || !bEligible) {
            // Eligible against ineligible gives -1, the reverse gives 1, and two ineligible nodes
            // give 0.
            return@Comparator if (aEligible) -1 else if (bEligible) 1 else 0
        }
        val firstNode = a.requireLayoutNode()
        val secondNode = b.requireLayoutNode()
        if (firstNode == secondNode) return@Comparator 0
        val firstPath = pathFromRoot(firstNode)
        val secondPath = pathFromRoot(secondNode)
        // Both paths start at the same root, so the first differing index holds two siblings under
        // the lowest shared ancestor, and their placeOrder decides. If one node is the other's
        // ancestor, no index differs and the throw below is reached.
        for (depth in 0..minOf(firstPath.size - 1, secondPath.size - 1)) {
            if (firstPath[depth] != secondPath[depth]) {
                return@Comparator firstPath[depth].placeOrder.compareTo(secondPath[depth].placeOrder)
            }
        }
        throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
    }

    private fun pathFromRoot(node: LayoutNode): List<LayoutNode> {
        val path = mutableVectorOf<LayoutNode>()
        var current: LayoutNode? = node
        while (current != null) {
            // Inserting at index 0 puts the root first, so a node two levels down yields [root,
            // parent, node].
            path.add(0, current)
            current = current.parent
        }
        return path.asMutableList()
    }
}
