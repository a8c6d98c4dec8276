/*
 * Exposes ComposeUiNode's companion in a static field that Java code can reach.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class Providers {
    public static final ComposeUiNode.Companion CURRENT = ComposeUiNode.Companion;
}
