/*
 * Gives Java callers Compose's ComposeUiNode companion under two static field names.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNode {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;

    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}
