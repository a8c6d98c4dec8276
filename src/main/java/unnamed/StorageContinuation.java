/*
 * Holds UpdateManager.performUpdate's locals across suspension points: a context, an API session,
 * update info, a mutex and a file. invokeSuspend stores the result, sets label's sign bit and
 * re-enters performUpdate with null ordinary arguments, so the routine reads its progress from
 * this object.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import kotlinx.coroutines.sync.Mutex;

public final class StorageContinuation extends ContinuationBase {
    public Context context;
    public ForumShopApi session;
    public UpdateInfo callback;
    public Mutex source;
    public File file;
    public Object result;
    public int label;
    public final UpdateManager owner;

    public StorageContinuation(UpdateManager updatesManager, ContinuationBase continuation) {
        super(continuation);
        this.owner = updatesManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.performUpdate(null, null, null, this);
    }
}
