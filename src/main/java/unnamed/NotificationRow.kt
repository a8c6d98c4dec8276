/*
 * Draws one notification as a full-width rounded row: a text column (title, optional body,
 * timestamp) beside a delete button. The row keeps no state of its own, so every tap goes straight
 * to the caller's onOpen or onDelete.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One inbox row: unread items stand out; tapping opens the item, the bin deletes it. */
@Composable
fun NotificationRow(item: NotificationItem, onOpen: () -> Unit, onDelete: () -> Unit) {
    // The value from this composition local is cast to AppColors, and any other type stored there
    // throws at this cast.
    val colors = AppTheme.themeShapes.current as AppColors
    // Theme colors are held as numbers and rebuilt with Color(ULong) below, so they must be packed
    // Compose color values.
    val background = if (item.isRead) colors.surface else colors.accentSoft
    // Modifier order matters here. Clipping before background rounds the fill, and putting
    // clickable after both keeps the press ripple inside the corners. Padding comes last, so the
    // padded area is still tappable. There is no end padding, so the delete button sits at the
    // row's edge.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(Color(background.toULong()))
            .clickable(onClick = onOpen).padding(start = 12.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text column all the width the delete button leaves, so long text
        // wraps instead of pushing the button out.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                item.title,
                color = Color(colors.text.toULong()),
                fontSize = 14.sp,
                fontWeight = if (item.isRead) FontWeight.Normal else FontWeight.SemiBold,
            )
            // A blank body is skipped, so it adds neither an empty line nor an extra 4dp gap.
            if (item.body.isNotBlank()) {
                Text(item.body, color = Color(colors.textMuted.toULong()), fontSize = 13.sp)
            }
            Text(Formats.formatDateTimeOrRaw(item.createdAt), color = Color(colors.textMuted.toULong()), fontSize = 11.sp)
        }
        // The button consumes its own tap, so deleting never also opens the notification.
        IconButton(onClick = onDelete) {
            Icon(Icons.Outlined.Delete, contentDescription = "Delete notification", tint = Color(colors.textMuted.toULong()))
        }
    }
}
