/*
 * Composable pieces of the listing and product screens, coloured from the theme's AppColors, whose
 * packed Long values c converts. tags emits chips with no layout of its own, so the enclosing flow
 * row places them. card stacks one of two text bodies in a spaced Column, and productPage shows
 * one gallery image chosen by page index.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Builds a Color from its packed 64-bit value reinterpreted as unsigned; this is not an ARGB
 * conversion.
 */
private fun c(value: Long) = Color(value.toULong())

/** The pieces of the marketplace listing and product detail screens (ScreenContentLambda2). */
object ListingViews {
    /** One chip per tag of [listing], laid out by the flow row around it. */
    @JvmStatic
    @Composable
    fun tags(listing: Item) {
        // Throws ClassCastException if the theme local doesn't hold AppColors.
        val colors = AppTheme.themeShapes.current as AppColors
        // An empty tag list emits nothing.
        for (tag in listing.tags) {
            Text(
                tag,
                color = c(colors.text),
                style = TextStyle(fontSize = 12.sp),
                modifier = Modifier.clip(RoundedCornerShape(50)).background(c(colors.surfaceMuted)).padding(horizontal = 10.dp, vertical = 4.dp),
            )
        }
    }

    /** Card body: [kind] 0 is the description with condition and location, 1 the seller and the listing's link. */
    @JvmStatic
    @Composable
    fun card(listing: Item, colors: AppColors, kind: Int) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            if (kind == 0) {
                Text("Description", color = c(colors.text), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
                // A blank description shows the placeholder text instead of an empty line.
                Text(listing.description.ifBlank { "No description." }, color = c(colors.text), style = TextStyle(fontSize = 14.sp))
                // A blank condition or location is left out rather than shown as an empty label.
                if (listing.condition.isNotBlank()) Text("Condition: " + listing.condition, color = c(colors.textMuted), style = TextStyle(fontSize = 13.sp))
                if (listing.location.isNotBlank()) Text("Location: " + listing.location, color = c(colors.textMuted), style = TextStyle(fontSize = 13.sp))
            } else {
                Text("Seller", color = c(colors.textMuted), style = TextStyle(fontSize = 12.sp))
                Text(listing.sellerName, color = c(colors.text), style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold))
                // A null username or link skips its line; a present username gets an @ prefix, so
                // jo shows as @jo.
                listing.sellerUsername?.let { Text("@$it", color = c(colors.textMuted), style = TextStyle(fontSize = 13.sp)) }
                listing.link?.let { Text(it, color = c(colors.primary), style = TextStyle(fontSize = 13.sp)) }
            }
        }
    }

    /** One page of the product gallery; a blank url is the empty gallery's placeholder and draws nothing. */
    @JvmStatic
    @Composable
    fun productPage(images: List<String>, product: Product, page: Int) {
        // A page past the end of images also gives a null url; both cases reach productImage as
        // null.
        val url = images.getOrNull(page)
        ImageViews.productImage(url?.ifBlank { null }, product.name, Modifier.fillMaxSize(), null)
    }
}
