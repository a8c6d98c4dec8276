package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class StackTraces {
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();

    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();

    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
}
