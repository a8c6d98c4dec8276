/*
 * Draws a product card in the current theme's colours, with the picture on top and the text block
 * below it, and makes the whole card one tap target. c turns a stored Long colour into a Compose
 * Color.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Color takes a packed ULong, so the Long's bits are reinterpreted, not converted.
 */
private fun c(value: Long) = Color(value.toULong())

object SequenceUtils {
    /** A store card: the first picture, name, SKU, price (a sale shows the old one struck through) and stock; a tap opens it. */
    @JvmStatic
    @Composable
    fun productCard(product: Product, modifier: Modifier, onOpen: () -> Unit) {
        // This throws a ClassCastException if the theme local holds anything other than AppColors.
        val colors = AppTheme.themeShapes.current as AppColors
        val shape = RoundedCornerShape(14.dp)
        // The clip comes first, so the border, background and ripple all follow the 14 dp rounded
        // shape. clickable comes last, so the whole card, picture included, is the tap area.
        Column(
            modifier.clip(shape).border(1.dp, c(colors.border), shape).background(c(colors.surface)).clickable(onClick = onOpen)
        ) {
            // With no images, null is passed as the picture. The square 1:1 box gives every card's
            // picture the same height, and the image is cropped to fill it.
            MapBuilders.asyncImage(product.images.firstOrNull(), product.name, Modifier.fillMaxWidth().aspectRatio(1f), ContentScale.Crop)
            Column(Modifier.padding(10.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Names wrap to at most two lines and end in an ellipsis after that.
                Text(product.name, color = c(colors.text), maxLines = 2, overflow = TextOverflow.Ellipsis,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 18.sp))
                // A blank SKU drops the line entirely instead of showing an empty label.
                if (product.sku.isNotBlank()) {
                    Text("SKU ${product.sku}", color = c(colors.textMuted), maxLines = 1, style = TextStyle(fontSize = 11.sp))
                }
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // unitPrice() is shown large. The regular price appears struck through beside
                    // it only when salePrice is set and lower. For example, price 50 with
                    // salePrice 40 shows a struck-through 50, while salePrice 60 shows no old
                    // price.
                    Text(Formats.formatAmount(product.unitPrice()), color = c(colors.primary),
                        style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Bold))
                    if (product.salePrice != null && product.salePrice < product.price) {
                        Text(Formats.formatAmount(product.price), color = c(colors.textMuted),
                            style = TextStyle(fontSize = 12.sp, textDecoration = TextDecoration.LineThrough))
                    }
                }
                // Zero or negative stock shows the out-of-stock line, and the card stays tappable.
                if (product.stock <= 0) {
                    Text("Out of stock", color = c(colors.danger), style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium))
                }
            }
        }
    }
}
