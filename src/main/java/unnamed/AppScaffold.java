/*
 * Lets Java callers draw the screen frame by passing every argument, including the composer and
 * flags, straight to ScreenFramesKt.ScreenFrame.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class AppScaffold {
    public static void render(boolean scrollable, Function3 content, Composer composer, int changed, int defaults) {
        ScreenFramesKt.ScreenFrame(scrollable, content, composer, changed, defaults);
    }
}
