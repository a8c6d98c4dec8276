/*
 * Exposes Compose's ComposeUiNode companion as a static field so Java code can reach it.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class LayoutNodeFactory {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}
