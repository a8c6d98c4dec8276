/*
 * Forwards to ReportViews.reportButton with changed masked by 0x3fe. The defaults argument is not
 * passed on.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ReportUi {
    public static void reportButton(String targetType, String targetId, String label, Composer composer, int changed, int defaults) {
        ReportViews.reportButton(targetType, targetId, label, composer, changed & 0x3fe);
    }
}
