/*
 * Exposes the coroutine Job key as a static field, for looking up a context's Job from Java.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class JobKeys {
    public static final Job.Key JOB = Job.Key;
}
