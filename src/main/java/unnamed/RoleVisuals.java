/*
 * Picks a role's badge. iconAndColor reads AppColors from the theme local through
 * composer.consume, then maps role.key to an outlined icon and a theme colour. The keys are the
 * same six that RoleDescriptions.DEFAULTS describes. Any other key gets the person icon with the
 * muted text colour.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.AdminPanelSettingsKt;
import androidx.compose.material.icons.outlined.CampaignKt;
import androidx.compose.material.icons.outlined.FlightTakeoffKt;
import androidx.compose.material.icons.outlined.MemoryKt;
import androidx.compose.material.icons.outlined.PersonKt;
import androidx.compose.material.icons.outlined.ScienceKt;
import androidx.compose.material.icons.outlined.WorkspacePremiumKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Pair;

public final class RoleVisuals {
    /** The role's badge icon and its colour (packed) from the current theme, by role key. */
    public static Pair iconAndColor(Role role, Composer composer) {
        // The theme local must hold an AppColors instance, or this cast throws a
        // ClassCastException.
        AppColors colors = (AppColors) composer.consume(AppTheme.themeShapes);
        Icons.Outlined icons = Icons.Outlined.INSTANCE;
        ImageVector icon;
        long color;
        // A Java switch on a String throws a NullPointerException if role.key is null.
        switch (role.key) {
            case "owner":
                icon = WorkspacePremiumKt.getWorkspacePremium(icons);
                color = colors.warning;
                break;
            case "admin":
                icon = AdminPanelSettingsKt.getAdminPanelSettings(icons);
                color = colors.danger;
                break;
            case "rd":
                icon = ScienceKt.getScience(icons);
                color = colors.secondary;
                break;
            case "influencer":
                icon = CampaignKt.getCampaign(icons);
                color = colors.accent;
                break;
            case "techEnthusiast":
                icon = MemoryKt.getMemory(icons);
                color = colors.success;
                break;
            case "hobbyist":
                icon = FlightTakeoffKt.getFlightTakeoff(icons);
                color = colors.primary;
                break;
            // A key such as "member" falls here and gets the person icon with textMuted.
            default:
                icon = PersonKt.getPerson(icons);
                color = colors.textMuted;
                break;
        }
        // The long colour is boxed into a Long inside the Pair.
        return new Pair(icon, color);
    }
}
