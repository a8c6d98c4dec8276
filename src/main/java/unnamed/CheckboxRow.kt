package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

object CheckboxRow {
    /** Within a row: a checkbox labelled [label] that calls [onClick] when toggled, the label, then [content]. */
    @Composable
    fun checkboxRow(label: String, checked: Boolean, scope: RowScope, content: @Composable RowScope.() -> Unit, onClick: () -> Unit) {
        Checkbox(checked, onCheckedChange = { onClick() }, modifier = Modifier.semantics { contentDescription = label })
        Text(label)
        scope.content()
    }
}
