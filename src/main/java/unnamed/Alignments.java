package unnamed;

import androidx.compose.ui.Alignment;

public final class Alignments {
    public static final Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
}
