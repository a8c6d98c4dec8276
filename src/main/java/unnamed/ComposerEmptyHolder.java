package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposerEmptyHolder {
    public static final Object empty = Composer.Companion.getEmpty();

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
