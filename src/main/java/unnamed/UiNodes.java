/*
 * Gives Java code the ComposeUiNode companion as a static field.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class UiNodes {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}
