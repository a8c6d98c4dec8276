/*
 * Forwards a label and value summary row, with its emphasis and Compose flags, unchanged to
 * TitleSubtitleRow.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class SummaryRows {
    public static void row(String label, String value, boolean emphasized, Composer composer, int changed, int defaults) {
        PaymentUiKt.TitleSubtitleRow(label, value, emphasized, composer, changed, defaults);
    }
}
