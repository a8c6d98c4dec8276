/*
 * Base for window-insets animation callbacks. Subclasses must supply onStart and onProgress, while
 * onPrepare and onFinish do nothing by default. The dispatch mode is fixed at construction, and
 * the insets field can be reassigned.
 */
package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class InsetsAnimationCallback {
    public WindowInsetsCompat insets;
    public final int dispatchMode;

    public InsetsAnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onFinish(WindowInsetsAnimationCompat animation) {
    }

    public void onPrepare(WindowInsetsAnimationCompat animation) {
    }

    public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations);

    public abstract WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds);
}
