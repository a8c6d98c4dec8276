package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

public final class PermissionRows {
    public static final String appName = "Valtano";

    public static final void permissionRow(ImageVector icon, String title, String description, boolean allowed, String allowedLabel, Function0 onClick, Composer composer, int changed, int defaults) {
        InstallFlowUi.PermissionRow(icon, title, description, allowed, allowedLabel, onClick, composer, changed, defaults);
    }
}
