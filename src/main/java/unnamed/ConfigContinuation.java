/*
 * Keeps UpdateFetcher.sync's state across suspensions: L$0 to L$6 hold its saved values and label
 * its resume point. invokeSuspend stores the resumed result, sets label's sign bit and calls sync
 * again with null arguments, passing itself.
 */
package unnamed;

import android.content.Context;

public final class ConfigContinuation extends Continuation2 {
    public AuthRepository L$0;
    public NotificationPrefs L$1;
    public String L$2;
    public Releasable L$3;
    public Context L$4;
    public String L$5;
    public String L$6;
    public Object result;
    public int label;
    public final UpdateFetcher this$0;

    public ConfigContinuation(UpdateFetcher updateFetcher, Continuation2 continuation) {
        super(continuation);
        this.this$0 = updateFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sync(null, null, null, null, this);
    }
}
