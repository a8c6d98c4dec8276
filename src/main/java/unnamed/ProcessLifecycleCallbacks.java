/*
 * Feeds activity lifecycle callbacks into a shared ProcessLifecycleTracker, keeping its started
 * and resumed counters and sending ON_START and ON_STOP to its registry. A stop is sent only once
 * a pause has been sent, and a start only after a stop. A drop to zero resumed activities posts
 * the tracker's delayed pause runnable.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessLifecycleCallbacks extends ActivityCallbacksAdapter {
    final ProcessLifecycleTracker owner;

    public ProcessLifecycleCallbacks(ProcessLifecycleTracker tracker) {
        super();
        this.owner = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // onActivityPreCreated and per-activity callback registration exist only from API 29, so
        // older versions hook in through the report fragment.
        if (Build.VERSION.SDK_INT < 29) {
            int i = LifecycleReportFragment.marker;
            Fragment findFragmentByTag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            // Throws if no fragment carries that tag.
            findFragmentByTag.getClass();
            ((LifecycleReportFragment) findFragmentByTag).processListener = this.owner.initializationListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = this.owner;
        int i = tracker.resumedCounter - 1;
        tracker.resumedCounter = i;
        // Only the transition to zero posts the runnable, 700 ms later.
        if (i == 0) {
            Handler handler = tracker.handler;
            handler.getClass();
            handler.postDelayed(tracker.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        ApiCompat.registerLifecycleCallbacks(activity, new ActivityCallbacksAdapter() {
            @Override
            public void onActivityPostResumed(Activity activity2) {
                activity2.getClass();
                owner.activityResumed();
            }

            @Override
            public void onActivityPostStarted(Activity activity2) {
                activity2.getClass();
                ProcessLifecycleTracker tracker = owner;
                int i = tracker.startedCounter + 1;
                tracker.startedCounter = i;
                // Only the first started activity after a stop sends ON_START.
                if (i == 1 && tracker.stopSent) {
                    tracker.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
                    tracker.stopSent = false;
                }
            }
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ProcessLifecycleTracker tracker = this.owner;
        int i = tracker.startedCounter - 1;
        tracker.startedCounter = i;
        // Stop waits until a pause has been sent.
        if (i == 0 && tracker.pauseSent) {
            tracker.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            tracker.stopSent = true;
        }
    }
}
