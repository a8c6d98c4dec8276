/*
 * Wraps one binder; each p() call builds a new SmsRetrieverService around that same binder and
 * returns it typed as Object.
 */
package unnamed;

import android.os.IBinder;

/** A client bound to Play services' SMS retriever; p() gives the service to call. */
public final class SmsClient {
    public final IBinder binder;

    public SmsClient(IBinder binder) {
        this.binder = binder;
    }

    public final Object p() {
        return new SmsRetrieverService(this.binder);
    }
}
