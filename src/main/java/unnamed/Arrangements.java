/*
 * Holds shared layout constants. The fields modifier, empty, base and DEFAULT all hold the same
 * Modifier.Companion, and emptyListings is a composable lambda built from ScreenContent2(3).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;

public final class Arrangements {
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();

    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();

    public static final Modifier modifier = Modifier.Companion;

    public static final Modifier empty = Modifier.Companion;

    public static final Modifier base = Modifier.Companion;

    /**
     * The lambda is made when the class loads, so every use shares this one instance and its fixed
     * key.
     */
    public static final Function3 emptyListings = ComposableLambdaKt.composableLambdaInstance(-1345123873, false, new ScreenContent2(3));
    public static final Arrangement.Horizontal CENTER = Arrangement.INSTANCE.getCenter();

    public static final Modifier DEFAULT = Modifier.Companion;
}
