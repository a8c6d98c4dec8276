/*
 * Java-callable wrappers over material3 and foundation composables. They turn sentinel arguments
 * such as null, 0 or a non-positive limit into library defaults, so Java callers can leave them
 * out. The dialog helpers give buttons and titles a semibold weight.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogProperties

object ComponentBridge {
    /** A material3 [AlertDialog]; a null or zero argument keeps the material default. */
    @JvmStatic
    @Composable
    fun alertDialog(
        onDismissRequest: () -> Unit, confirmButton: @Composable () -> Unit, modifier: Modifier?,
        dismissButton: (@Composable () -> Unit)?, icon: (@Composable () -> Unit)?, title: (@Composable () -> Unit)?,
        text: (@Composable () -> Unit)?, shape: Shape?, containerColor: Long, iconContentColor: Long,
        titleContentColor: Long, textContentColor: Long, properties: DialogProperties?
    ) {
        // A non-zero long is read as a packed Compose Color value. Transparent packs to 0, so it
        // can't be requested here and gets the default instead.
        fun colorOr(value: Long, fallback: Color) = if (value == 0L) fallback else Color(value.toULong())
        // A null properties argument gets a fresh default DialogProperties.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = confirmButton,
            modifier = modifier ?: Modifier,
            dismissButton = dismissButton,
            icon = icon,
            title = title,
            text = text,
            shape = shape ?: AlertDialogDefaults.shape,
            containerColor = colorOr(containerColor, AlertDialogDefaults.containerColor),
            iconContentColor = colorOr(iconContentColor, AlertDialogDefaults.iconContentColor),
            titleContentColor = colorOr(titleContentColor, AlertDialogDefaults.titleContentColor),
            textContentColor = colorOr(textContentColor, AlertDialogDefaults.textContentColor),
            properties = properties ?: DialogProperties()
        )
    }

    @JvmStatic
    @Composable
    fun dialogButton(label: String, onClick: () -> Unit) {
        // A text-style dialog button with a semibold label.
        TextButton(onClick = onClick) { Text(label, fontWeight = FontWeight.SemiBold) }
    }

    @JvmStatic
    @Composable
    fun dialogText(text: String, title: Boolean) {
        // A null weight leaves the weight to the surrounding text style, so only titles are forced
        // to semibold.
        Text(text, fontWeight = if (title) FontWeight.SemiBold else null)
    }

    /** A [FlowRow]; a [maxItemsInEachRow] or [maxLines] of 0 leaves it unbounded. */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    @Composable
    fun flowRow(
        horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        itemVerticalAlignment: Alignment.Vertical, maxItemsInEachRow: Int, maxLines: Int,
        content: @Composable FlowRowScope.() -> Unit
    ) {
        // The modifier is always a plain Modifier. Any limit at or below zero becomes
        // Int.MAX_VALUE, so maxLines of -1 or 0 means no limit, while 3 allows at most three rows.
        FlowRow(
            modifier = Modifier,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            itemVerticalAlignment = itemVerticalAlignment,
            maxItemsInEachRow = if (maxItemsInEachRow <= 0) Int.MAX_VALUE else maxItemsInEachRow,
            maxLines = if (maxLines <= 0) Int.MAX_VALUE else maxLines,
            content = content
        )
    }
}
