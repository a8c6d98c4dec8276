/*
 * Tests of the Formats display helpers for byte sizes, rupee amounts, dates and labels, each
 * called with fixed inputs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FormatsTest {
    @Test
    public void formatBytesSwitchesToGigabytesAt1024Megabytes() {
        assertEquals("1.0 MB", Formats.formatBytes(1048576L));
        // 1023 MB stays in megabytes with one decimal. 1610612736 is 1.5 × 1024^3 and shows two
        // decimals in gigabytes.
        assertEquals("1023.0 MB", Formats.formatBytes(1023L * 1048576L));
        assertEquals("1.50 GB", Formats.formatBytes(1610612736L));
    }

    @Test
    public void formatAmountShowsPaiseOnlyForFractionalAmounts() {
        // Whole amounts drop the paise digits.
        assertEquals("₹500", Formats.formatAmount(500.0));
        assertEquals("₹500.50", Formats.formatAmount(500.5));
    }

    @Test
    public void datesFallBackWhenMissingOrUnparsable() {
        assertNull(Formats.parseInstant("not a date"));
        // Missing values render as a dash, and text that won't parse is shown unchanged.
        assertEquals("—", Formats.formatDate(null));
        assertEquals("—", Formats.formatDateTimeOrRaw(null));
        assertEquals("tomorrow", Formats.formatDateTimeOrRaw("tomorrow"));
        // 10:00Z shows as 3:30 pm, a +5:30 offset. The replace evens out AM/PM casing across
        // locales.
        assertEquals("5 Mar 2024, 3:30 pm", Formats.formatDateTimeOrRaw("2024-03-05T10:00:00Z").replace("PM", "pm"));
    }

    @Test
    public void capitalizeTurnsSeparatorsIntoSpacesAndUppercasesFirstLetter() {
        // Underscores and hyphens become spaces, outer blanks are trimmed, and a lone separator
        // gives an empty string.
        assertEquals("Out for delivery", Formats.capitalize("  out_for-delivery "));
        assertEquals("", Formats.capitalize("_"));
    }
}
