/*
 * Static pass-through helpers over Android platform calls for content capture, insets, activity
 * lifecycle callbacks, notification builders and starting a WorkManager foreground service. Each
 * method forwards its arguments unchanged to the single platform call it wraps, so callers get
 * that call's result and behaviour. The one exception is startForegroundSafely, which swallows the
 * two exceptions a refused foreground start can throw. The class is abstract and keeps no state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import androidx.work.Logger;
import androidx.work.impl.foreground.SystemForegroundService;

public abstract class ApiCompat {
    public static ContentCaptureSession contentCaptureSessionOf(View view) {
        return view.getContentCaptureSession();
    }

    /**
     * The long is the virtual child id, and the returned AutofillId is derived from the given
     * parent id.
     */
    public static AutofillId newAutofillId(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long j) {
        return contentCaptureSession.newAutofillId(autofillId, j);
    }

    public static ViewStructure newVirtualViewStructure(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long j) {
        return contentCaptureSession.newVirtualViewStructure(autofillId, j);
    }

    public static void notifyViewAppeared(ContentCaptureSession contentCaptureSession, ViewStructure viewStructure) {
        contentCaptureSession.notifyViewAppeared(viewStructure);
    }

    public static void notifyViewDisappeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId) {
        contentCaptureSession.notifyViewDisappeared(autofillId);
    }

    public static void notifyViewTextChanged(ContentCaptureSession contentCaptureSession, AutofillId autofillId, String str) {
        contentCaptureSession.notifyViewTextChanged(autofillId, str);
    }

    /**
     * The long array holds the virtual child ids under the given host id, so a whole group can be
     * reported gone in one call.
     */
    public static void notifyViewsDisappeared(ContentCaptureSession contentCaptureSession, AutofillId autofillId, long[] jArr) {
        contentCaptureSession.notifyViewsDisappeared(autofillId, jArr);
    }

    /**
     * The arguments follow Insets.of order: left, top, right, bottom.
     */
    public static Insets insetsOf(int i, int i2, int i3, int i4) {
        return Insets.of(i, i2, i3, i4);
    }

    public static final void registerLifecycleCallbacks(Activity activity, Application.ActivityLifecycleCallbacks activityPostCallbacks) {
        activity.registerActivityLifecycleCallbacks(activityPostCallbacks);
    }

    public static void setContextualActionsAllowed(Notification.Builder builder, boolean z) {
        builder.setAllowSystemGeneratedContextualActions(z);
    }

    /**
     * Passing null removes any bubble metadata set on the builder earlier.
     */
    public static void clearBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    /**
     * Always passes false, so the built action is never marked contextual.
     */
    public static void setActionContextual(Notification.Action.Builder builder) {
        builder.setContextual(false);
    }

    /**
     * Any exception from the service start reaches the caller; use startForegroundSafely when a
     * refused start must not crash.
     */
    public static void startForeground(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        systemForegroundService.startForeground(i, notification, i2);
    }

    /**
     * Same call as startForeground, but a ForegroundServiceStartNotAllowedException or
     * SecurityException is logged as a warning and the method returns normally. Any other
     * exception still propagates.
     */
    public static void startForegroundSafely(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        try {
            systemForegroundService.startForeground(i, notification, i2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger logger = Logger.get();
            // Both catch blocks build the same prefixed tag, so both failures appear under one log
            // tag.
            String tag = Logger.tagWithPrefix("SystemFgService");
            logger.warning(tag, "Unable to start foreground service", e);
        } catch (SecurityException e2) {
            Logger logger2 = Logger.get();
            String tag2 = Logger.tagWithPrefix("SystemFgService");
            logger2.warning(tag2, "Unable to start foreground service", e2);
        }
    }
}
