/*
 * Posted touch helper whose behavior is picked by action. Action 0 only stops the parent view from
 * intercepting touches. Any other value resets the PressHelper's state and may turn the gesture
 * into a handled long press: it blocks parent interception, sends the view a synthetic cancel
 * stamped with the current uptime and sets longPressHandled.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class PressRunnable implements Runnable {
    public final int action;
    public final PressHelper pressHelper;

    public PressRunnable(PressHelper pressHelper, int action) {
        this.action = action;
        this.pressHelper = pressHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                // A view with no parent is left alone.
                ViewParent parent = this.pressHelper.view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    return;
                }
                return;
            default:
                PressHelper pressHelper = this.pressHelper;
                pressHelper.resetState();
                View view = pressHelper.view;
                // The cancel is sent only when the view is enabled, is not itself long-clickable
                // and the helper allows a long press.
                if (view.isEnabled() && !view.isLongClickable() && pressHelper.canLongPress()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // action 3 is MotionEvent.ACTION_CANCEL
                    MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(obtain);
                    // The pooled event goes back right after the view handles it; longPressHandled
                    // is set only on this path.
                    obtain.recycle();
                    pressHelper.longPressHandled = true;
                    return;
                }
                return;
        }
    }
}
