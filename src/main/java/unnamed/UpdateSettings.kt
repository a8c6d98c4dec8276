/*
 * Draws the lower cards of the updates page from the app-wide services and theme colours. history
 * reads the skipped version code from the services. When one is set, it offers a button that calls
 * skipVersion(0L), so zero stands for no skipped version and the card then shows its empty
 * message.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Builds a Color from its packed value, the form Color.value holds, not from an ARGB int.
 */
private fun color(packed: Long) = Color(packed.toULong())

/** The lower part of the updates page: where updates come from, the permissions card and the skipped version. */
object UpdateSettings {
    /** The host the app downloads its updates from. */
    @JvmField
    val sourceName: String = InstallFlowUi.siteHost.removePrefix("https://")

    /** The permissions card, which holds the install permission automatic updates need. */
    @JvmStatic
    fun preferences(modifier: Modifier, composer: Composer, changed: Int) = InstallFlowUi.PermissionsScreen(modifier, composer, changed)

    /** The version the member chose to skip, with a way to be offered it again. */
    @JvmStatic
    @Composable
    fun history(modifier: Modifier) {
        val services = Constants2.LocalAppServices.current as AppServices
        val colors = AppTheme.themeShapes.current as AppColors
        val skipped = services.dismissedVersionCode.value
        val content: @Composable (Any?) -> Unit = {
            Text("Skipped updates", color = color(colors.text), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            if (skipped > 0L) {
                Text("You skipped versionCode $skipped. The app won't offer it again.", color = color(colors.textMuted), fontSize = 13.sp)
                TextButton(onClick = { services.skipVersion(0L) }) { Text("Offer it again") }
            } else {
                Text("You haven't skipped any update.", color = color(colors.textMuted), fontSize = 13.sp)
            }
        }
        // drawPanel's content parameter is a raw Function3 that takes a scope, a composer and
        // flags, so the composable lambda is cast to that shape.
        AppComponents.drawPanel(modifier, 0L, 0L, 0f, null, 0f, uncheckedCast<Function3<Any?, Composer, Int, Unit>>(content), currentComposer, 0, 62)
    }
}
