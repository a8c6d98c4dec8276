/*
 * Holds the resume state for a suspended checkForUpdates call on an UpdateManager, with slots for
 * a result, a label, a context and a collector.
 */
package unnamed;

import android.content.Context;

public final class SuspendContinuation2 extends ContinuationBase {
    public Object result;
    public final UpdateManager owner;
    public int stateLabel;
    public Context context;
    public UpdateStatus collector;

    public SuspendContinuation2(UpdateManager owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of stateLabel, then re-enters checkForUpdates, passing this
        // continuation and null for the first two arguments.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.checkForUpdates(null, null, this);
    }
}
