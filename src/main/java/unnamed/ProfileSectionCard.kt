/*
 * Builds the pieces of a Compose page: a section header with an eyebrow, a title and an optional
 * subtitle, a row of equal-width pillar cards, two stacked cards whose content comes from
 * ContentLambda3, and a service card with a 16:9 picture and feature bullets. Every block gets its
 * colours through palette(), which casts the theme local to AppColors, and turns each stored Long
 * into a Color with c(). Tappable cards pass their destination to the lambda from navigate(),
 * which sends it to the navigationEvents of the AppServices found under Routes.servicesKey. The
 * other header functions take the same four arguments and hand them unchanged to sectionHeader, so
 * they all render alike.
 */
@file:JvmName("ProfileSectionCard")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage

/**
 * Color(ULong) takes Compose's packed colour value, so the Long's bits are reused as that value
 * and not read as an ARGB int; the theme's colour fields must hold packed values.
 */
private fun c(value: Long) = Color(value.toULong())

/**
 * Reads the theme local during composition and casts it to AppColors; if the local holds any other
 * type, the cast throws ClassCastException.
 */
@Composable
private fun palette() = AppTheme.themeShapes.current as AppColors

/**
 * Looks up AppServices once while composing and returns a lambda that sends each destination to
 * navigationEvents, so click handlers can call it later without reading a CompositionLocal.
 */
@Composable
private fun navigate(): (ViewScope) -> Unit {
    val services = Routes.servicesKey.current as AppServices
    return { services.navigationEvents.send(it) }
}

/** The hero's top margin, so the hero clears the app bar. */
@Composable
fun beginSection() {
    // A Spacer has no size of its own, so the top padding alone makes it 8dp tall and 0dp wide.
    androidx.compose.foundation.layout.Spacer(Modifier.padding(top = 8.dp))
}

/** An eyebrow label, a title and an optional subtitle, opening a section of the page. */
@Composable
fun sectionHeader(eyebrow: String, title: String, subtitle: String? = null, modifier: Modifier = Modifier) {
    val colors = palette()
    // The caller's modifier comes first, then fillMaxWidth; the 6dp gaps go only between children,
    // so without a subtitle there is a single gap.
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Kotlin's uppercase() does not depend on the locale, so the eyebrow renders the same
        // everywhere; 0.18em at 11sp adds about 2sp between letters.
        Text(eyebrow.uppercase(), color = c(colors.accent), style = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.18.em))
        Text(title, color = c(colors.text), style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp))
        if (subtitle != null) {
            Text(subtitle, color = c(colors.textMuted), style = TextStyle(fontSize = 14.sp, lineHeight = 21.sp))
        }
    }
}

/** The section header as the account cards call it. */
@Composable
fun render(eyebrow: String, title: String, subtitle: String? = null, modifier: Modifier = Modifier) =
    sectionHeader(eyebrow, title, subtitle, modifier)

/** The section header as the wallet page calls it. */
@Composable
fun renderHeader(eyebrow: String, title: String, subtitle: String? = null, modifier: Modifier = Modifier) =
    sectionHeader(eyebrow, title, subtitle, modifier)

/** The section header as a screen's top calls it. */
@Composable
fun header(eyebrow: String, title: String, subtitle: String? = null, modifier: Modifier = Modifier) =
    sectionHeader(eyebrow, title, subtitle, modifier)

/** The section header as the account deletion card calls it. */
@Composable
fun draw(eyebrow: String, title: String, subtitle: String? = null, modifier: Modifier = Modifier) =
    sectionHeader(eyebrow, title, subtitle, modifier)

/** The three pillars under the hero, side by side; each opens its part of the app. */
@Composable
fun featureList(pillars: List<Pillar>, modifier: Modifier) {
    val colors = palette()
    val open = navigate()
    // Every pillar has weight 1f, so the row's width minus the gaps is split evenly: three pillars
    // with two 10dp gaps in a 340dp row get about 106.7dp each. An empty list draws an empty
    // full-width row.
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        for (pillar in pillars) {
            // Order matters: clip comes first so the background and the click ripple stay inside
            // the rounded corners, and clickable comes before padding so the whole card, padding
            // included, takes the tap.
            Column(
                Modifier.weight(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, c(colors.border), RoundedCornerShape(12.dp))
                    .background(c(colors.surface))
                    .clickable { open(pillar.destination) }
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(pillar.number, color = c(colors.accent), style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold))
                Text(pillar.title, color = c(colors.text), style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold))
                Text(pillar.subtitle, color = c(colors.textMuted), style = TextStyle(fontSize = 12.sp))
            }
        }
    }
}

/** Who the company works for: individuals and creators, then institutions and defense forces. */
@Composable
fun sectionBody(modifier: Modifier) {
    val colors = palette()
    val services = Routes.servicesKey.current as AppServices
    // Both cards share the same frame; the variant, 1 then 2, is the only argument that differs
    // when ContentLambda3 builds their content.
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        for (variant in 1..2) {
            Column(
                Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .border(1.dp, c(colors.border), RoundedCornerShape(16.dp))
                    .background(c(colors.surface))
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The content is created as a ContentLambda3 object and invoked at once with this
                // Column's scope and the current composer; it gets the navigationEvents object
                // itself, not the send lambda from navigate().
                ContentLambda3(colors, services.navigationEvents, variant).invoke(this, androidx.compose.runtime.currentComposer, 6)
            }
        }
    }
}

/** One service: its picture, icon, title, description and features; a tap opens the service. */
@Composable
fun serviceCard(service: ServiceHighlight, modifier: Modifier) {
    val colors = palette()
    val open = navigate()
    // Only the HTTP client's baseUrl is used here, to build the picture's address.
    val api = (Routes.servicesKey.current as AppServices).api
    Column(
        modifier.fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, c(colors.border), RoundedCornerShape(16.dp))
            .background(c(colors.surface))
            .clickable { open(service.destination) }
    ) {
        // The address joins baseUrl and service.image as plain strings with no separator added, so
        // image must be a path that fits directly after the base. Crop fills the 16:9 box and
        // trims what overflows: a 360dp-wide card gets a 202.5dp-tall picture.
        AsyncImage(
            model = api.http.baseUrl + service.image,
            contentDescription = service.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
        )
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Box(
                    Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(c(colors.accentSoft)),
                    contentAlignment = Alignment.Center
                ) {
                    // With a null content description, accessibility services skip the icon and
                    // read the title beside it.
                    Icon(service.icon, contentDescription = null, tint = c(colors.accent), modifier = Modifier.size(20.dp))
                }
                Text(service.title, color = c(colors.text), style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold))
            }
            Text(service.description, color = c(colors.textMuted), style = TextStyle(fontSize = 14.sp, lineHeight = 21.sp))
            // One bullet row per feature, in list order; an empty list leaves only the header row
            // and the description.
            for (feature in service.features) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A 6dp box with a 3dp corner radius is a full circle, which serves as the
                    // bullet.
                    Box(Modifier.size(6.dp).clip(RoundedCornerShape(3.dp)).background(c(colors.accent)))
                    Text(feature, color = c(colors.text), style = TextStyle(fontSize = 13.sp))
                }
            }
        }
    }
}

/** The section header as the information pages call it. */
@Composable
fun drawHeader(eyebrow: String, title: String, subtitle: String? = null, modifier: Modifier = Modifier) =
    sectionHeader(eyebrow, title, subtitle, modifier)

