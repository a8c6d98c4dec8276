/*
 * Installs or clears the shared ComposeTranslationCallback as a view's translation callback.
 */
package unnamed;

import android.view.View;

public final class ViewTranslationHelper {
    public static final ViewTranslationHelper INSTANCE = new ViewTranslationHelper();

    public final void clearTranslationCallback(View view) {
        view.clearViewTranslationCallback();
    }

    public final void setTranslationCallback(View view) {
        // Every view receives the same singleton callback instance.
        ComposeTranslationCallback callback = ComposeTranslationCallback.INSTANCE;
        ComposeTranslationCallback sameCallback = ComposeTranslationCallback.INSTANCE;
        view.setViewTranslationCallback(callback);
    }
}
