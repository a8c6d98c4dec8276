/*
 * Gesture listener that turns flings along the host's configured axis into forward or backward
 * focus moves. onDown returns true, so the detector keeps tracking a gesture until a fling can be
 * reported. The other boolean callbacks also return true, and the long-press and show-press
 * callbacks do nothing. onFling reads the host's enabled flag, axis and target on each call, so
 * changes to the host take effect on the next fling.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DirectionalGestureListener implements GestureDetector.OnGestureListener {
    public final GestureHost host;

    public DirectionalGestureListener(GestureHost host) {
        this.host = host;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    // A fling along the host's axis moves focus forward or backward
    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        GestureHost gestureHost = this.host;
        ContextUtils contextUtils = (ContextUtils) gestureHost.target;
        // Focus moves only while enabled is false; otherwise the fling is consumed and nothing
        // happens.
        if (!gestureHost.enabled) {
            int axis = gestureHost.axis;
            if (axis == 1) {
                // On axis 1 horizontal speed must dominate: f = 500, f2 = -200 gives direction 1,
                // and f = -500 gives direction 2.
                if (Math.abs(f) > Math.abs(f2)) {
                    int direction = f > 0.0f ? 1 : 2;
                    ((FocusController) contextUtils.view.getFocusOwner()).moveFocus(direction, false);
                    return true;
                }
            } else if (axis == 2 && Math.abs(f2) > Math.abs(f)) {
                int direction = f2 > 0.0f ? 1 : 2;
                ((FocusController) contextUtils.view.getFocusOwner()).moveFocus(direction, false);
            }
        }
        // Returns true whether or not focus moved.
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
