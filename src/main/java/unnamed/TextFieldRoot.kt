/*
 * Lays out a text field's content inside a Box that passes its minimum size down to the child,
 * with the selection manager's context menu wrapping the content. The file-wide suppression allows
 * calls to members not visible from outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.ContextMenuArea
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text field's root box, with the selection manager's context menu around the field. */
@Composable
internal fun TextFieldRoot(modifier: Modifier, manager: Any, content: @Composable () -> Unit) {
    Box(modifier, propagateMinConstraints = true) {
        // manager must be a TextFieldSelectionManager, or the cast throws.
        ContextMenuArea(manager as TextFieldSelectionManager, content)
    }
}
