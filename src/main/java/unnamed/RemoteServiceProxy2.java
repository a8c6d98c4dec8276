/*
 * Client-side Binder proxy for Room's multi-instance invalidation callback. onInvalidation writes
 * the interface token and the string array into a Parcel and sends transaction code 1 to the
 * remote binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;

public final class RemoteServiceProxy2 implements IMultiInstanceInvalidationCallback {
    public IBinder remote;
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
    @Override
    public final void onInvalidation(String[] strings) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(IMultiInstanceInvalidationCallback.DESCRIPTOR);
            data.writeStringArray(strings);
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call returns
            // without waiting for the remote side.
            this.remote.transact(1, data, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws
            // RemoteException.
            data.recycle();
        }
    }
}
