/*
 * Holds Compose's ComposeUiNode companion in a static field for Java callers.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodeHolder {
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
}
