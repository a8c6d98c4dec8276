/*
 * Action that cancels the wrapped job when it is run.
 */
package unnamed;

public final class ScopeCancelAction
extends ActionBase {
    public final CancellableJob job;

    public ScopeCancelAction(CancellableJob job) {
        super();
        this.job = job;
    }

    @Override
    public final void run() {
        this.job.cancel();
    }
}
