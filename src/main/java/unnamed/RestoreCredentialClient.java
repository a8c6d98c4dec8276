/*
 * Client for the Block Store restore-credential service in Google Play services, built on a base
 * client that takes the context, looper, settings and callbacks. The overrides return fixed
 * values: a numeric constant, the service interface name, the start action, an API feature list
 * and true. l turns a binder into a service object: a local object that implements RemoteInterface
 * is returned directly, and anything else is wrapped in a RemoteServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class RestoreCredentialClient extends com.google.android.gms.common.internal.a {

    @Override
    public final int d() {
        return 17895000;
    }

    @Override
    public final String q() {
        return "com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService";
    }

    @Override
    public final String r() {
        return "com.google.android.gms.auth.blockstore.restorecredential.service.START_RESTORE_CRED";
    }

    @Override
    public final IInterface l(IBinder binder) {
        // Throws NullPointerException for a null binder.
        binder.getClass();
        int stubId = RestoreCredentialStub.stubId;
        IInterface service = binder.queryLocalInterface("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
        if (service instanceof RemoteInterface) {
            return (RemoteInterface)service;
        } else {
            return new RemoteServiceProxy(binder);
        }
    }

    @Override
    public final ApiFeature[] n() {
        return CoroutineUtils.apiFeatures;
    }

    @Override
    public final boolean s() {
        return true;
    }

    public RestoreCredentialClient(Context context, Looper looper, int i, ClientConfig clientSettings, ConnectionCallback callback1, ConnectionFailureListener callback2, int i2) {
        super(context, looper, i, clientSettings, callback1, callback2, i2);
    }
}
