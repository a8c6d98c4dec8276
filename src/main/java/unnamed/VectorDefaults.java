/*
 * Fill-type constants for vector paths: the library's default, plus two fields that hold
 * VectorIcons.NON_ZERO.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VectorKt;

public final class VectorDefaults {
    public static final int defaultFillType = VectorKt.getDefaultFillType();

    public static final int FILL_TYPE = VectorIcons.NON_ZERO;

    public static final int fillType = VectorIcons.NON_ZERO;
}
