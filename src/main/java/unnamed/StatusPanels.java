/*
 * Forwards for Java callers to InstallFlowUi: row draws a caption pair, hashRow a banner with the
 * hash, and statusBanner an update status, each passing the composer and changed bits on
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class StatusPanels {
    public static void row(String label, String value, Composer composer, int changed) {
        InstallFlowUi.CaptionPair(label, value, composer, changed);
    }

    public static void hashRow(String label, String hash, Composer composer, int changed) {
        InstallFlowUi.Banner(label, hash, composer, changed);
    }

    public static void statusBanner(UpdateStatus status, Composer composer, int changed) {
        InstallFlowUi.UpdateStatus(status, composer, changed);
    }
}
