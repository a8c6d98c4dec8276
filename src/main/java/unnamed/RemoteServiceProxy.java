package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder proxy for IRemoteService; asBinder returns the wrapped remote binder unchanged.
 */
public final class RemoteServiceProxy implements IRemoteService, IInterface {
    public final IBinder remote;

    public RemoteServiceProxy(IBinder iBinderRemote) {
        this.remote = iBinderRemote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
