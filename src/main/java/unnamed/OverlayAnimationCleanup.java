/*
 * Listens to an animator of an ActionBarOverlayLayout and, when the animation is cancelled or
 * ends, clears the layout's current top animator and its fling flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimationCleanup extends AnimatorListenerAdapter {
    public final ActionBarOverlayLayout overlayLayout;

    public OverlayAnimationCleanup(ActionBarOverlayLayout actionBarOverlayLayout) {
        this.overlayLayout = actionBarOverlayLayout;
    }

    /**
     * Cancel and end run the same two assignments, so either outcome leaves the layout with no
     * animator reference and the fling flag off.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        ActionBarOverlayLayout actionBarOverlayLayout = this.overlayLayout;
        actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
        actionBarOverlayLayout.mAnimatingForFling = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ActionBarOverlayLayout actionBarOverlayLayout = this.overlayLayout;
        actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
        actionBarOverlayLayout.mAnimatingForFling = false;
    }
}
