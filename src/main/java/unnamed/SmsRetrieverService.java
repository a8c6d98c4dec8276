/*
 * Sends one-way binder transactions and owns the data parcel it is given.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The SMS retriever service's binder, called one-way. */
public final class SmsRetrieverService {
    public final IBinder remote;

    public SmsRetrieverService(IBinder remote) {
        this.remote = remote;
    }

    public final void transactOneway(Parcel data, int code) {
        try {
            // FLAG_ONEWAY returns without waiting, so no reply parcel is passed and nothing comes
            // back.
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            // A RemoteException is rethrown unchecked as IllegalStateException.
            throw new IllegalStateException(e);
        } finally {
            // The parcel is recycled on every path, so callers must not touch it after this call.
            data.recycle();
        }
    }
}
