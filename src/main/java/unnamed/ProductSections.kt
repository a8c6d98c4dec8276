package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private fun c(value: Long) = Color(value.toULong())

/** The price and stock lines under a product's name. */
object ProductSections {
    /** The price the cart charges at [priceSize] sp, with the list price struck through while on sale. */
    @JvmStatic
    @Composable
    fun metadata(product: Product, priceSize: Int) {
        val colors = AppTheme.themeShapes.current as AppColors
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(Formats.formatAmount(product.unitPrice()), color = c(colors.primary), style = TextStyle(fontSize = priceSize.sp, fontWeight = FontWeight.Bold))
            if (product.salePrice != null && product.salePrice < product.price) {
                Text(Formats.formatAmount(product.price), color = c(colors.textMuted), style = TextStyle(fontSize = 15.sp, textDecoration = TextDecoration.LineThrough))
            }
        }
    }

    /** Whether the product is in stock, and how many are left. */
    @JvmStatic
    @Composable
    fun details(product: Product) {
        val colors = AppTheme.themeShapes.current as AppColors
        if (product.stock > 0) {
            Text("In stock · ${product.stock} available", color = c(colors.success), style = TextStyle(fontSize = 13.sp))
        } else {
            Text("Out of stock", color = c(colors.danger), style = TextStyle(fontSize = 13.sp))
        }
    }
}
