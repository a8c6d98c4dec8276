/*
 * Draws one chat message as a rounded bubble, aligned right for the user's own messages and left
 * for others, with colours taken from the current AppColors theme. The bubble shows the text and
 * the formatted send time. For the user's own messages it also shows a delivery status mark,
 * unless the message failed. A long press calls onLongPress. A failed message adds a tappable
 * retry line below the bubble that calls onRetry. The file joins the ChatScreensKt multi-file
 * class, so Java calls its functions as members of that class.
 */
@file:JvmName("ChatScreensKt")
@file:JvmMultifileClass

package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A message as its thread shows it: the text, whose it is, when it was sent, its delivery state and whether sending failed. */
class BubbleModel(
    @JvmField val text: String,
    @JvmField val isMine: Boolean,
    @JvmField val createdAt: String,
    @JvmField val status: MessageStatus?,
    @JvmField val failed: Boolean,
)

/** One message bubble, mine on the right; a long press opens the message's actions, a failed one offers a retry. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun messageBubble(bubble: BubbleModel, onLongPress: () -> Unit, onRetry: () -> Unit) {
    /**
     * The theme local is read through an as cast, which throws ClassCastException if the provided
     * value is not AppColors.
     */
    val colors = AppTheme.themeShapes.current as AppColors
    val fill = if (bubble.isMine) colors.primary else colors.surfaceMuted
    val textColor = if (bubble.isMine) colors.onPrimary else colors.text
    /**
     * The outer Box spans the full width so the alignment can push the bubble to either edge. The
     * inner Column keeps the retry line on the same side as the bubble.
     */
    Box(Modifier.fillMaxWidth(), contentAlignment = if (bubble.isMine) Alignment.CenterEnd else Alignment.CenterStart) {
        Column(horizontalAlignment = if (bubble.isMine) Alignment.End else Alignment.Start) {
            // Width is capped at 300dp before clip and background, so long text wraps instead of
            // filling the row. The padding comes after combinedClickable, so the padded area is
            // part of the touch target. The empty onClick fills the required parameter, so only a
            // long press acts.
            Column(
                Modifier.widthIn(max = 300.dp).clip(RoundedCornerShape(14.dp)).background(Color(fill.toULong()))
                    .combinedClickable(onClick = {}, onLongClick = onLongPress).padding(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(bubble.text, color = Color(textColor.toULong()), fontSize = 14.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The time is drawn in the text colour at 70% alpha, and the raw createdAt
                    // string goes to formatDateTimeOrRaw.
                    Text(Formats.formatDateTimeOrRaw(bubble.createdAt), color = Color(textColor.toULong()).copy(alpha = 0.7f), fontSize = 11.sp)
                    val status = bubble.status
                    // The status is copied to a local so the null check smart-casts. A failed
                    // message shows no status even when one is set.
                    if (bubble.isMine && status != null && !bubble.failed) deliveryStatus(status, textColor)
                }
            }
            if (bubble.failed) {
                Text(
                    "Not sent. Tap to retry.",
                    color = Color(colors.danger.toULong()),
                    fontSize = 12.sp,
                    modifier = Modifier.clickable(onClick = onRetry).padding(top = 4.dp),
                )
            }
        }
    }
}
