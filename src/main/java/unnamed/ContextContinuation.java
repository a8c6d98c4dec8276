/*
 * Continuation for UpdateScheduler.processPendingItems: on resume, invokeSuspend stores the
 * result, sets bit 31 of label while keeping its lower bits, and re-enters processPendingItems
 * with four null arguments and itself.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ContextContinuation extends Continuation2 {
    public Context context;
    public ArrayList items;
    public Object result;
    public final UpdateScheduler scheduler;
    public int label;

    public ContextContinuation(UpdateScheduler updateScheduler, Continuation2 completion) {
        super(completion);
        this.scheduler = updateScheduler;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.processPendingItems(null, null, null, null, this);
    }
}
