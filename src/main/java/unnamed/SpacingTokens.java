/*
 * Shared constants: spacing and border sizes as floats, an item count, text sizes and letter
 * spacing as packed long units, a default font family and a default alignment.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontFamily;

public abstract class SpacingTokens {
    public static final float smallSpacing = 12.0f;
    public static final float mediumSpacing = 8.0f;
    public static final float largeSpacing = 24.0f;
    public static final Alignment defaultAlignment = AlignmentDefaults.DEFAULT;
    public static final float borderWidth = 1.0f;
    public static final float iconSpacing = 8.0f;
    public static final int itemCount = 5;
    public static final long labelTextSize = TextUnits.sp(14);
    public static final FontFamily fontFamily = FontFamily.Companion.getDefault();
    public static final long iconTextSize = TextUnits.sp(20);
    public static final long letterSpacing = TextUnits.pack(0.1f, 4294967296L);
}
