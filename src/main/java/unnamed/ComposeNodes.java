package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public final class ComposeNodes {
    public static final ComposeUiNode.Companion Instance = ComposeUiNode.Companion;
}
