/*
 * Composable placeholder cards for a service detail or store that has nothing to list. Two
 * variants share one contact card, whose outline button sends a contact navigation event. The
 * empty-catalogue card words its hint by whether a search is active. Colours come from the theme's
 * current value cast to AppColors, whose packed colour longs become Color through c.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Reinterprets a packed colour long as the unsigned value that Color's constructor expects; the
 * bits are unchanged.
 */
private fun c(value: Long) = Color(value.toULong())

/** The cards of the service detail and the store that have no list to show. */
object ShopCards {
    /** Mapping jobs are quoted per site: the card sends the customer to the contact form. */
    @JvmStatic
    @Composable
    fun mappingQuote(services: AppServices) = contactCard(
        services,
        "Quoted per site",
        "Mapping and survey work is priced by area, terrain and deliverables. Tell us about the site and we'll send a quote.",
        "Request a quote",
    )

    // Shown when a service has no packages: the same contact card as the quote variant, with
    // different wording.
    @JvmStatic
    @Composable
    fun noPackages(services: AppServices) = contactCard(
        services,
        "No packages listed yet",
        "Packages for this service aren't open for booking right now. Contact us and we'll plan the job with you.",
        "Contact us",
    )

    @JvmStatic
    @Composable
    fun emptyCatalog(search: String?) {
        // The cast throws if the theme's current value is not an AppColors.
        val colors = AppTheme.themeShapes.current as AppColors
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("No products found", color = c(colors.text), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
            // A null or blank search picks the category hint; otherwise the search is trimmed and
            // quoted, e.g. "  drone " shows “drone”.
            val hint = if (search.isNullOrBlank()) "Nothing is listed in this category yet. Try another one."
            else "Nothing matches \u201c${search.trim()}\u201d. Try another name or SKU."
            Text(hint, color = c(colors.textMuted), style = TextStyle(fontSize = 13.sp, lineHeight = 19.sp))
        }
    }

    @Composable
    private fun contactCard(services: AppServices, title: String, body: String, action: String) {
        // Both contact variants share this layout: title, muted body text and a full-width outline
        // button.
        val colors = AppTheme.themeShapes.current as AppColors
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, color = c(colors.text), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold))
            Text(body, color = c(colors.textMuted), style = TextStyle(fontSize = 13.5.sp, lineHeight = 20.sp))
            // The contact event is sent from the click handler, so it fires only when the button
            // is tapped, never during composition.
            AppComponents.drawActionButton(
                action, { services.navigationEvents.send(ContactScope.INSTANCE) }, Modifier.fillMaxWidth(),
                ButtonStyle.Outline, null, true, false, false, null, currentComposer, 0, 496,
            )
        }
    }
}
