/*
 * Java-side helpers for finding a context's Job and registering a completion handler on it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class JobUtils {
    public static Job jobOf(CoroutineContext context) {
        // Throws IllegalStateException when the context holds no Job.
        return JobKt.getJob(context);
    }

    public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, Function1 handler) {
        // invokeImmediately is true, so a job already in the awaited state runs the handler right
        // away.
        return job.invokeOnCompletion(onCancelling, true, handler);
    }
}
