package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;

public final class Arrangements {
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();

    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();

    public static final Modifier modifier = Modifier.Companion;

    public static final Modifier empty = Modifier.Companion;

    public static final Modifier base = Modifier.Companion;

    public static final Arrangement.Horizontal CENTER = Arrangement.INSTANCE.getCenter();
}
