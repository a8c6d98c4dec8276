package unnamed;

import androidx.compose.ui.Modifier;

public final class Arrangements {
    public static final Modifier modifier = Modifier.Companion;
}
