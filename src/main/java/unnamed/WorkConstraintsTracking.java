/*
 * Starts constraint tracking for one work spec by launching a TrackingTask coroutine on the
 * dispatcher's context and returning its Job. The controller, dispatcher and callback are checked
 * for null first.
 */
package unnamed;

public abstract class WorkConstraintsTracking {
    public static final String TAG = Logger.tagged("WorkConstraintsTracker");

    public static final Job startTracking(MagnifierHandle controller, Record workSpec, TaskScope dispatcher, TrackingCallback onConstraintsStateChangedCallback) {
        controller.getClass();
        dispatcher.getClass();
        onConstraintsStateChangedCallback.getClass();
        return Objects2.launch(CoroutineUtils.toContext(dispatcher), null, null, new TrackingTask(controller, workSpec, onConstraintsStateChangedCallback, null, 26), 3);
    }
}
