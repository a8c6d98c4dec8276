/*
 * Gives Java code a static handle on Compose's ComposeUiNode companion object.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class LayoutNodes {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}
