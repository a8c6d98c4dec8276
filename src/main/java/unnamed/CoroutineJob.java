/*
 * Extends Job with cancellation by a CancellationException cause, iteration over children and
 * three Object-returning wait operations; Key holds the shared JobKey.INSTANCE.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** Cancellable job handle that can be iterated. */
public interface CoroutineJob extends Job {

    public static final JobKey Key = JobKey.INSTANCE;

    public abstract void cancel(CancellationException cause);

    public abstract ChildIterator iterator();

    public abstract Object select(SuspendBlock block);

    public abstract Object join();

    public abstract Object await(FetchTask task);
}
