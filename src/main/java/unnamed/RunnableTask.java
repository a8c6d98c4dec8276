/*
 * Adapts a Runnable to ScheduledTask: time and blocking go to the superclass, and run delegates
 * directly to the wrapped runnable.
 */
package unnamed;

public final class RunnableTask extends ScheduledTask {

    public final Runnable delegate;

    public RunnableTask(Runnable runnable, long time, boolean blocking) {
        super(time, blocking);
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        this.delegate.run();
    }

    @Override
    public final String toString() {
        // Output looks like Task[ClassName@identity, time, Blocking], with Non-blocking when
        // blocking is false.
        return "Task[" + this.delegate.getClass().getSimpleName() + '@' + IdentityUtils.identityHash(this.delegate) + ", " + this.time + ", " + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
