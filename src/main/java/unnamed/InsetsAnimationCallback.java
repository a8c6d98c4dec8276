package unnamed;

import java.util.List;

/**
 * Base for insets animation callbacks; prepare and finish do nothing unless overridden.
 */
public abstract class InsetsAnimationCallback {
    public Insets insets;
    public final int dispatchMode;

    public InsetsAnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onFinish(Animation animation) {
    }

    public void onPrepare(Animation animation) {
    }

    public abstract Insets onProgress(Insets insets, List runningAnimations);

    public abstract Bounds onStart(Animation animation, Bounds bounds);
}
