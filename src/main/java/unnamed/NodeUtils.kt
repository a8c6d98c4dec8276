/*
 * Lets Java reach internal Compose UI node helpers by suppressing visibility checks, and wraps the
 * Updater calls that set node properties during emission. addChildren and popOrNull form a
 * depth-first walk over layout nodes, with a MutableVector as the stack. The remaining functions
 * are aliases: every spacer name emits a Spacer, and setDefault, update, apply, applyKeyHash and
 * applyNode all run init.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.node.requireOwner

object NodeUtils {
    @JvmStatic
    fun requireCoordinator(node: DelegatableNode, kind: Int): LayoutCoordinates = node.requireCoordinator(NodeKind<Any>(kind))

    @JvmStatic
    fun requireOwner(node: DelegatableNode): Any = node.requireOwner()

    @JvmStatic
    fun <T> requireLayoutNode(node: DelegatableNode): T = node.requireLayoutNode() as T

    @JvmStatic
    fun addChildren(stack: MutableVector<Any?>, node: Modifier.Node?) {
        // A null node fails here with IllegalArgumentException from requireNotNull.
        val children = requireNotNull(node).requireLayoutNode()._children
        // Children are pushed last to first so that popping yields them in order. For children A,
        // B and C the stack gets C, B, A, and popOrNull returns A first.
        for (index in children.size - 1 downTo 0) {
            stack.add(children[index].nodes.head)
        }
    }

    @JvmStatic
    fun popOrNull(stack: MutableVector<Any?>?): Modifier.Node? =
        if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1) as Modifier.Node

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun <T> set(setter: ComposeUiNode.(T) -> Unit, composer: Composer, value: T) = Updater<ComposeUiNode>(composer).set(value, setter)

    @JvmStatic
    fun init(composer: Composer, block: ComposeUiNode.() -> Unit) = Updater<ComposeUiNode>(composer).init(block)

    /** A [Spacer] of [modifier] emitted into [composer]. */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        val content: @Composable () -> Unit = { Spacer(modifier) }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    @JvmStatic
    fun Spacer(composer: Composer, modifier: Modifier) = spacer(composer, modifier)

    @JvmStatic
    fun addSpacer(composer: Composer, modifier: Modifier) = spacer(composer, modifier)

    @JvmStatic
    fun setDefault(composer: Composer, block: ComposeUiNode.() -> Unit) = init(composer, block)

    @JvmStatic
    fun update(composer: Composer, block: ComposeUiNode.() -> Unit) = init(composer, block)

    @JvmStatic
    fun apply(composer: Composer, block: ComposeUiNode.() -> Unit) = init(composer, block)

    @JvmStatic
    fun applyKeyHash(composer: Composer, block: ComposeUiNode.() -> Unit) = init(composer, block)

    @JvmStatic
    fun <T> setNodeValue(setter: ComposeUiNode.(T) -> Unit, composer: Composer, value: T) = set(setter, composer, value)

    @JvmStatic
    fun applyNode(composer: Composer, block: ComposeUiNode.() -> Unit) = init(composer, block)
}
