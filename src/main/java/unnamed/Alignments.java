/*
 * Shared constants for the library's standard alignments, so callers read them from one place
 * instead of through Alignment.Companion.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class Alignments {
    public static final Alignment topStart = Alignment.Companion.getTopStart();
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    public static final Alignment.Vertical top = Alignment.Companion.getTop();
    public static final Alignment.Vertical bottom = Alignment.Companion.getBottom();
    public static final Alignment center = Alignment.Companion.getCenter();

    /**
     * CENTER, TOP, START and BOX_CENTER hold the same values as centerVertically, top, start and
     * center, so either name gives the same alignment.
     */
    public static final Alignment.Vertical CENTER = Alignment.Companion.getCenterVertically();

    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();

    public static final Alignment.Horizontal START = Alignment.Companion.getStart();

    public static final Alignment BOX_CENTER = Alignment.Companion.getCenter();

    public static final Alignment bottomStart = Alignment.Companion.getBottomStart();

    /**
     * Builds the modifier through the Box scope's align on an empty Modifier, so it positions only
     * a direct child of a Box.
     */
    public static androidx.compose.ui.Modifier align(Alignment alignment) {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(androidx.compose.ui.Modifier.Companion, alignment);
    }
}
