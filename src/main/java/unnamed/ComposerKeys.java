package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerKeys {
    public static final Object empty = Composer.Companion.getEmpty();
}
