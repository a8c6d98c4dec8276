@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode

object ComposeNodeFactory {
    @JvmField val CONSTRUCTOR: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val SET_MEASURE_POLICY: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    @JvmField val SET_LOCALS: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SET_KEY_HASH: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
    @JvmField val SET_MODIFIER: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier

    /** Run once on a new node: a node is only updated while it is active. */
    @JvmField val APPLY_KEY_HASH: ComposeUiNode.() -> Unit = { check(!(this as LayoutNode).isDeactivated) { "Apply is called on deactivated node" } }
}
